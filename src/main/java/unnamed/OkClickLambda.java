package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.settings.flow.RamButtonClickAction;

public final class OkClickLambda extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {

    public final int kind;
    public final Object host;

    /**
     * host must be a RamButtonClickAction with a non-null holder, or invoke fails.
     */
    public OkClickLambda(int kind, Object host) {
        super(0);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                // Kind 0 logs "Not Found", kind 1 "Clicked"; both then run onComplete, after the log
                // line.
                Log.d(((RamButtonClickAction) host).holder.opener.getClass().getSimpleName(), "Button Ok Not Found");
                ((RamButtonClickAction) host).holder.onComplete.invoke();
                return Unit.INSTANCE;
            case 1:
                Log.d(((RamButtonClickAction) host).holder.opener.getClass().getSimpleName(), "Button Ok Clicked");
                ((RamButtonClickAction) host).holder.onComplete.invoke();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

}
