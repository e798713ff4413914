package s.j0.b;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class i implements retrofit2.Converter<ResponseBody, Short> {
    public static final i a = new i();

    @Override
    public Short convert(ResponseBody value) throws IOException {
        // Throws NumberFormatException outside -32768..32767, e.g. for "40000".
        return Short.valueOf(value.string());
    }
}
