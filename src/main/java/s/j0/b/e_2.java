package s.j0.b;

import java.io.IOException;

import q.g0;

public final class e_2 implements s.j<g0, Double> {
    public static final e_2 a = new e_2();

    @Override
    public Double a(g0 value) throws IOException {
        // Double.valueOf trims whitespace and accepts "NaN" and "Infinity"; other text throws
        // NumberFormatException.
        return Double.valueOf(value.string());
    }
}
