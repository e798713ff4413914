package s.j0.b;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class c implements retrofit2.Converter<ResponseBody, Byte> {
    public static final c a = new c();

    @Override
    public Byte convert(ResponseBody value) throws IOException {
        // Throws NumberFormatException outside -128..127, e.g. for "128" or " 5".
        return Byte.valueOf(value.string());
    }
}
