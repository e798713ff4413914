package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.settings.flow.RamButtonClickAction;

public final class OkClickLambda extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {

    public final int kind;
    public final Object host;

    /**
     * receiver$0 must be a RamButtonClickAction with a non-null holder, or invoke fails.
     */
    public OkClickLambda(int kind, Object receiver$0) {
        super(0);
        this.kind = kind;
        this.host = receiver$0;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                // Kind 0 logs "Not Found", kind 1 "Clicked"; both then run val$f, after the log
                // line.
                Log.d(((RamButtonClickAction) host).holder.this$0.getClass().getSimpleName(), "Button Ok Not Found");
                ((RamButtonClickAction) host).holder.val$f.invoke();
                return Unit.INSTANCE;
            case 1:
                Log.d(((RamButtonClickAction) host).holder.this$0.getClass().getSimpleName(), "Button Ok Clicked");
                ((RamButtonClickAction) host).holder.val$f.invoke();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

}
