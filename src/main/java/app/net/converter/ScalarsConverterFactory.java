package s.j0.b;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

/** Converter factory for strings, primitives and their boxed types. */
public final class k extends retrofit2.Converter.Factory {
    /**
     * Picks a converter by exact Class identity; parameterized or wildcard Types never match and
     * get null.
     */
    @Override
    public retrofit2.Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            return j.a;
        }
        // Primitive and boxed forms share one instance; the checks are disjoint, so their order
        // does not matter.
        if (type == Boolean.class || type == boolean.class) {
            return b.a;
        }
        if (type == Byte.class || type == byte.class) {
            return c.a;
        }
        if (type == Character.class || type == char.class) {
            return d.a;
        }
        if (type == Double.class || type == double.class) {
            return e_2.a;
        }
        if (type == Float.class || type == float.class) {
            return f.a;
        }
        if (type == Integer.class || type == int.class) {
            return g.a;
        }
        if (type == Long.class || type == long.class) {
            return h_2.a;
        }
        if (type == Short.class || type == short.class) {
            return i.a;
        }
        return null; // We don't handle this type; let Retrofit proceed.
    }

    /**
     * Every type accepted here shares a_2.a, which sends String.valueOf of the value; a char
     * becomes one-character text.
     */
    @Override
    public retrofit2.Converter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type == String.class
                || type == boolean.class
                || type == Boolean.class
                || type == byte.class
                || type == Byte.class
                || type == char.class
                || type == Character.class
                || type == double.class
                || type == Double.class
                || type == float.class
                || type == Float.class
                || type == int.class
                || type == Integer.class
                || type == long.class
                || type == Long.class
                || type == short.class
                || type == Short.class) {
            return a_2.a;
        }
        return null; // We don't handle this type; let Retrofit proceed.
    }
}
