/*
 * Parses the text body as a Double. Java literal forms also parse, so "1.5d" gives 1.5 and "0x1p3"
 * gives 8.0.
 */
package app.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class DoubleResponseBodyConverter implements retrofit2.Converter<ResponseBody, Double> {
    public static final DoubleResponseBodyConverter INSTANCE = new DoubleResponseBodyConverter();

    @Override
    public Double convert(ResponseBody value) throws IOException {
        // Double.valueOf trims whitespace and accepts "NaN" and "Infinity"; other text throws
        // NumberFormatException.
        return Double.valueOf(value.string());
    }
}
