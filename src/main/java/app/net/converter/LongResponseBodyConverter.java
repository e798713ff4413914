package s.j0.b;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class h_2 implements retrofit2.Converter<ResponseBody, Long> {
    public static final h_2 a = new h_2();

    @Override
    public Long convert(ResponseBody value) throws IOException {
        // A trailing "L" or whitespace throws NumberFormatException; no suffix is accepted.
        return Long.valueOf(value.string());
    }
}
