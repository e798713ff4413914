package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CleanCacheClickLambda extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {

    public final int kind;
    public final Object host;

    /**
     * host must be a CleanCacheHolder; any other object fails the cast when invoked.
     */
    public CleanCacheClickLambda(int kind, Object host) {
        super(0);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                // Logged before onComplete runs, so the line appears even if onComplete throws.
                Log.d(((CleanCacheHolder) host).opener.getClass().getSimpleName(), "Clean Cache Button Not Found");
                ((CleanCacheHolder) host).onComplete.invoke();
                return Unit.INSTANCE;
            case 1:
                Log.d(((CleanCacheHolder) host).opener.getClass().getSimpleName(), "Clean Cache Button Clicked");
                ((CleanCacheHolder) host).onComplete.invoke();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

}
