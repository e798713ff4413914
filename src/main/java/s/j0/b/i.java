package s.j0.b;

import java.io.IOException;

import q.g0;

public final class i implements s.j<g0, Short> {
    public static final i a = new i();

    @Override
    public Short a(g0 value) throws IOException {
        // Throws NumberFormatException outside -32768..32767, e.g. for "40000".
        return Short.valueOf(value.string());
    }
}
