/*
 * Converter factory for plain-text bodies of strings and Java scalars. responseBodyConverter maps
 * each accepted Class to the converter that parses its type. requestBodyConverter maps all of them
 * to the one text encoder. Both return null for anything else, so a List<String> or a custom class
 * is left to other factories.
 */
package app.net.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

/** Converter factory for strings, primitives and their boxed types. */
public final class ScalarsConverterFactory extends retrofit2.Converter.Factory {
    /**
     * Picks a converter by exact Class identity; parameterized or wildcard Types never match and
     * get null.
     */
    @Override
    public retrofit2.Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        // String needs no parsing, so it gets its own converter; a CharSequence or Object
        // parameter does not match, because the test is identity, not assignability.
        if (type == String.class) {
            return StringResponseBodyConverter.INSTANCE;
        }
        // Primitive and boxed forms share one instance; the checks are disjoint, so their order
        // does not matter.
        if (type == Boolean.class || type == boolean.class) {
            return BooleanResponseBodyConverter.INSTANCE;
        }
        if (type == Byte.class || type == byte.class) {
            return ByteResponseBodyConverter.INSTANCE;
        }
        if (type == Character.class || type == char.class) {
            return CharacterResponseBodyConverter.INSTANCE;
        }
        if (type == Double.class || type == double.class) {
            return DoubleResponseBodyConverter.INSTANCE;
        }
        if (type == Float.class || type == float.class) {
            return FloatResponseBodyConverter.INSTANCE;
        }
        if (type == Integer.class || type == int.class) {
            return IntegerResponseBodyConverter.INSTANCE;
        }
        if (type == Long.class || type == long.class) {
            return LongResponseBodyConverter.INSTANCE;
        }
        if (type == Short.class || type == short.class) {
            return ShortResponseBodyConverter.INSTANCE;
        }
        return null; // We don't handle this type; let Retrofit proceed.
    }

    /**
     * Every type accepted here shares ScalarRequestBodyConverter.INSTANCE, which sends
     * String.valueOf of the value; a char becomes one-character text.
     */
    @Override
    public retrofit2.Converter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // For example, 3.0f is sent as "3.0" and true as "true", which are the forms the response
        // converters parse back.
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
            // The same raw INSTANCE serves every type, since it only calls String.valueOf and
            // needs no type-specific code.
            return ScalarRequestBodyConverter.INSTANCE;
        }
        return null; // We don't handle this type; let Retrofit proceed.
    }
}
