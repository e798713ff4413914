package s.j0.b;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class f implements retrofit2.Converter<ResponseBody, Float> {
    public static final f a = new f();

    @Override
    public Float convert(ResponseBody value) throws IOException {
        // Like Double.valueOf, but "1e39" overflows to Infinity rather than throwing.
        return Float.valueOf(value.string());
    }
}
