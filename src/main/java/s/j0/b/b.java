package s.j0.b;

import java.io.IOException;

import q.g0;

public final class b implements s.j<g0, Boolean> {
    public static final b a = new b();

    @Override
    public Boolean a(g0 value) throws IOException {
        // Boolean.valueOf never throws: only "true", in any letter case, gives true.
        return Boolean.valueOf(value.string());
    }
}
