/*
 * Converts a one-character text body, e.g. "A" gives 'A'. A wrong length fails with an
 * IOException, the checked type that convert declares. Its message gives the length, e.g. 2 for
 * "ab".
 */
package app.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class CharacterResponseBodyConverter implements retrofit2.Converter<ResponseBody, Character> {
    public static final CharacterResponseBodyConverter INSTANCE = new CharacterResponseBodyConverter();

    @Override
    public Character convert(ResponseBody value) throws IOException {
        String body = value.string();
        // Rejects empty and longer text, including an emoji made of two UTF-16 chars.
        if (body.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was "
                    + body.length());
        }
        return body.charAt(0);
    }
}
