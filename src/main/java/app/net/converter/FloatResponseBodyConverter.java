/*
 * Parses the text body as a Float. Tiny values such as "1e-50" underflow to 0.0, and digits beyond
 * float precision are rounded.
 */
package app.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class FloatResponseBodyConverter implements retrofit2.Converter<ResponseBody, Float> {
    public static final FloatResponseBodyConverter INSTANCE = new FloatResponseBodyConverter();

    @Override
    public Float convert(ResponseBody value) throws IOException {
        // Like Double.valueOf, but "1e39" overflows to Infinity rather than throwing.
        return Float.valueOf(value.string());
    }
}
