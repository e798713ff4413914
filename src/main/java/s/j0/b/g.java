package s.j0.b;

import java.io.IOException;

import q.g0;

public final class g implements s.j<g0, Integer> {
    public static final g a = new g();

    @Override
    public Integer a(g0 value) throws IOException {
        // Surrounding whitespace or values beyond 2147483647 throw NumberFormatException.
        return Integer.valueOf(value.string());
    }
}
