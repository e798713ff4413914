/*
 * Parses a decimal Long from the text body. The accepted range ends at 9223372036854775807, and
 * exponent forms such as "1e3" throw.
 */
package app.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class LongResponseBodyConverter implements retrofit2.Converter<ResponseBody, Long> {
    public static final LongResponseBodyConverter INSTANCE = new LongResponseBodyConverter();

    @Override
    public Long convert(ResponseBody value) throws IOException {
        // A trailing "L" or whitespace throws NumberFormatException; no suffix is accepted.
        return Long.valueOf(value.string());
    }
}
