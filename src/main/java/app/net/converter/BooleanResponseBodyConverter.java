package s.j0.b;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class b implements retrofit2.Converter<ResponseBody, Boolean> {
    public static final b a = new b();

    @Override
    public Boolean convert(ResponseBody value) throws IOException {
        // Boolean.valueOf never throws: only "true", in any letter case, gives true.
        return Boolean.valueOf(value.string());
    }
}
