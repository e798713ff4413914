package s.j0.b;

import java.io.IOException;

import q.g0;

public final class d implements s.j<g0, Character> {
    public static final d a = new d();

    @Override
    public Character a(g0 value) throws IOException {
        String body = value.string();
        // Rejects empty and longer text, including an emoji made of two UTF-16 chars.
        if (body.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was "
                    + body.length());
        }
        return body.charAt(0);
    }
}
