package s.j0.b;

import java.io.IOException;

import q.g0;

public final class h_2 implements s.j<g0, Long> {
    public static final h_2 a = new h_2();

    @Override
    public Long a(g0 value) throws IOException {
        // A trailing "L" or whitespace throws NumberFormatException; no suffix is accepted.
        return Long.valueOf(value.string());
    }
}
