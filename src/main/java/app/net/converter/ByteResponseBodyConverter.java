/*
 * Parses a text body as a decimal Byte; a leading sign is allowed, e.g. "-7". The one INSTANCE is
 * shared by every call.
 */
package app.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class ByteResponseBodyConverter implements retrofit2.Converter<ResponseBody, Byte> {
    public static final ByteResponseBodyConverter INSTANCE = new ByteResponseBodyConverter();

    @Override
    public Byte convert(ResponseBody value) throws IOException {
        // Throws NumberFormatException outside -128..127, e.g. for "128" or " 5".
        return Byte.valueOf(value.string());
    }
}
