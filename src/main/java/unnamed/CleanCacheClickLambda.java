package unnamed;

import android.util.Log;

import p.k;
import p.o.b.a_2;

public final class CleanCacheClickLambda extends p.o.c.j implements a_2 {

    public final int kind;
    public final Object host;

    /**
     * receiver$0 must be a CleanCacheHolder; any other object fails the cast when invoked.
     */
    public CleanCacheClickLambda(int kind, Object receiver$0) {
        super(0);
        this.kind = kind;
        this.host = receiver$0;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Logged before val$f runs, so the line appears even if val$f throws.
                Log.d(((CleanCacheHolder) host).this$0.getClass().getSimpleName(), "Clean Cache Button Not Found");
                ((CleanCacheHolder) host).val$f.invoke();
                return k.a;
            case 1:
                Log.d(((CleanCacheHolder) host).this$0.getClass().getSimpleName(), "Clean Cache Button Clicked");
                ((CleanCacheHolder) host).val$f.invoke();
                return k.a;
            default:
                throw null;
        }
    }

}
