package app.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * The String case does no parsing, so nothing here can fail with NumberFormatException.
 */
public final class StringResponseBodyConverter implements retrofit2.Converter<ResponseBody, String> {
    public static final StringResponseBodyConverter INSTANCE = new StringResponseBodyConverter();

    @Override
    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}
