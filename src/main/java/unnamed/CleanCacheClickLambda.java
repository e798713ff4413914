package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CleanCacheClickLambda extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {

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
    public final Unit invoke() {
        switch (kind) {
            case 0:
                // Logged before val$f runs, so the line appears even if val$f throws.
                Log.d(((CleanCacheHolder) host).this$0.getClass().getSimpleName(), "Clean Cache Button Not Found");
                ((CleanCacheHolder) host).val$f.invoke();
                return Unit.INSTANCE;
            case 1:
                Log.d(((CleanCacheHolder) host).this$0.getClass().getSimpleName(), "Clean Cache Button Clicked");
                ((CleanCacheHolder) host).val$f.invoke();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

}
