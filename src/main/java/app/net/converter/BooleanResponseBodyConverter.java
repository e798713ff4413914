/*
 * Turns a text response into a Boolean for Retrofit. value.string() reads the whole body, decodes
 * it by its charset and closes it. The single INSTANCE is shared.
 */
package app.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class BooleanResponseBodyConverter implements retrofit2.Converter<ResponseBody, Boolean> {
    public static final BooleanResponseBodyConverter INSTANCE = new BooleanResponseBodyConverter();

    @Override
    public Boolean convert(ResponseBody value) throws IOException {
        // Boolean.valueOf never throws: only "true", in any letter case, gives true.
        return Boolean.valueOf(value.string());
    }
}
