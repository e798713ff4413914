/*
 * Fans log calls out to a replaceable set of receivers. The instance c forwards each message or
 * throwable to every element of the volatile array b, and the static a(Throwable) routes through
 * c. While b still holds the empty array a, calls reach no receiver.
 */
package t.a;

import java.util.ArrayList;

public final class a_2 {

    public static final b[] a = new b[0];

    static {
        new ArrayList<>();
    }

    public static volatile b[] b = a;

    public static void a(final Throwable t) {
        c.a(t);
    }

    public static final b c = new b() {
        @Override
        public void a(String message, Object... args) {
            // The enhanced for reads a_2.b once, so swapping the array mid-loop leaves this loop
            // on the old one.
            for (b tree : a_2.b) {
                tree.a(message, args);
            }
        }

        @Override
        public void b(String message, Object... args) {
            for (b tree : a_2.b) {
                tree.b(message, args);
            }
        }

        @Override
        public void a(Throwable t) {
            for (b tree : a_2.b) {
                tree.a(t);
            }
        }
    };

    public abstract static class b {

        public b() {
            new ThreadLocal<>();
        }

        public abstract void a(String message, Object... args);
        public abstract void b(String message, Object... args);
        public abstract void a(Throwable t);
    }
}
