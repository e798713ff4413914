/*
 * Sends any scalar as text/plain: the value's string form is encoded to bytes and wrapped in a
 * RequestBody. INSTANCE is typed for Object, so one instance serves every accepted type.
 */
package app.net.converter;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns any value into a text body via String.valueOf, so a null value is sent as the text "null".
 */
public final class ScalarRequestBodyConverter<T> implements retrofit2.Converter<T, RequestBody> {
    public static final ScalarRequestBodyConverter<Object> INSTANCE = new ScalarRequestBodyConverter<>();
    public static final MediaType MEDIA_TYPE = MediaType.get("text/plain; charset=UTF-8");

    @Override
    public RequestBody convert(T value) throws IOException {
        MediaType contentType = MEDIA_TYPE;
        String content = String.valueOf(value);
        Charset charset = StandardCharsets.UTF_8;
        // With no content type, UTF-8 stays the charset and MEDIA_TYPE is used as is.
        if (contentType != null) {
            // MEDIA_TYPE declares UTF-8, so this gives UTF-8 and contentType is sent as declared.
            charset = contentType.charset();
            if (charset == null) {
                // No charset in the media type: encode as UTF-8 and say so in the media type
                charset = StandardCharsets.UTF_8;
                contentType = MediaType.parse(contentType + "; charset=utf-8");
            }
        }
        // The body length is the byte count, e.g. "é" is two bytes.
        return RequestBody.create(contentType, content.getBytes(charset));
    }
}
