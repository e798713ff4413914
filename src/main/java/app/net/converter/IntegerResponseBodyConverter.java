package s.j0.b;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class g implements retrofit2.Converter<ResponseBody, Integer> {
    public static final g a = new g();

    @Override
    public Integer convert(ResponseBody value) throws IOException {
        // Surrounding whitespace or values beyond 2147483647 throw NumberFormatException.
        return Integer.valueOf(value.string());
    }
}
