package s.j0.b;

import java.io.IOException;

import q.g0;

public final class c implements s.j<g0, Byte> {
    public static final c a = new c();

    @Override
    public Byte a(g0 value) throws IOException {
        // Throws NumberFormatException outside -128..127, e.g. for "128" or " 5".
        return Byte.valueOf(value.string());
    }
}
