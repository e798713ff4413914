package s.j0.b;

import java.io.IOException;

import q.g0;

public final class f implements s.j<g0, Float> {
    public static final f a = new f();

    @Override
    public Float a(g0 value) throws IOException {
        // Like Double.valueOf, but "1e39" overflows to Infinity rather than throwing.
        return Float.valueOf(value.string());
    }
}
