package s.j0.b;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * The String case does no parsing, so nothing here can fail with NumberFormatException.
 */
public final class j implements retrofit2.Converter<ResponseBody, String> {
    public static final j a = new j();

    @Override
    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}
