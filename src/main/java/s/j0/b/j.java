package s.j0.b;

import java.io.IOException;

import q.g0;

/**
 * The String case does no parsing, so nothing here can fail with NumberFormatException.
 */
public final class j implements s.j<g0, String> {
    public static final j a = new j();

    @Override
    public String a(g0 value) throws IOException {
        return value.string();
    }
}
