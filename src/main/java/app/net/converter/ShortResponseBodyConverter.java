package app.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class ShortResponseBodyConverter implements retrofit2.Converter<ResponseBody, Short> {
    public static final ShortResponseBodyConverter INSTANCE = new ShortResponseBodyConverter();

    @Override
    public Short convert(ResponseBody value) throws IOException {
        // Throws NumberFormatException outside -32768..32767, e.g. for "40000".
        return Short.valueOf(value.string());
    }
}
