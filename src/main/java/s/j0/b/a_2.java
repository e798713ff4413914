package s.j0.b;

import java.io.IOException;
import java.nio.charset.Charset;

import q.e0;
import q.w;

/**
 * Turns any value into a text body via String.valueOf, so a null value is sent as the text "null".
 */
public final class a_2<T> implements s.j<T, e0> {
    public static final a_2<Object> a = new a_2<>();
    public static final w b = w.a("text/plain; charset=UTF-8");

    @Override
    public e0 a(T value) throws IOException {
        w contentType = b;
        String content = String.valueOf(value);
        Charset charset = q.k0.c.i_2;
        // With no content type, i_2 stays the charset and b is used as is.
        if (contentType != null) {
            charset = contentType.a();
            if (charset == null) {
                // No charset in the media type: encode as UTF-8 and say so in the media type
                charset = q.k0.c.i_2;
                contentType = w.b(contentType + "; charset=utf-8");
            }
        }
        return e0.a(contentType, content.getBytes(charset));
    }
}
