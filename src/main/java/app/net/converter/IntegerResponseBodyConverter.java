/*
 * Parses a decimal Integer from the text body. A sign is allowed, so "+7" gives 7, while "7.0"
 * throws NumberFormatException.
 */
package app.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class IntegerResponseBodyConverter implements retrofit2.Converter<ResponseBody, Integer> {
    public static final IntegerResponseBodyConverter INSTANCE = new IntegerResponseBodyConverter();

    @Override
    public Integer convert(ResponseBody value) throws IOException {
        // Surrounding whitespace or values beyond 2147483647 throw NumberFormatException.
        return Integer.valueOf(value.string());
    }
}
