/*
 * Two shared one-argument function objects, PRIMARY with kind 0 and SECONDARY with kind 1, take a
 * View. They return Unit when it is non-null.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;

public final class ViewClickLambda extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {

    public final int kind;

    public ViewClickLambda(int kind) {
        super(1);
        this.kind = kind;
    }

    public static final ViewClickLambda PRIMARY = new ViewClickLambda(0);
    public static final ViewClickLambda SECONDARY = new ViewClickLambda(1);

    @Override
    public final Unit invoke(Object o) {
        switch (kind) {
            case 0:
                // The cast runs first, so a non-View argument throws ClassCastException, while
                // null passes the cast into the else branch.
                if ((View) o != null) {
                    return Unit.INSTANCE;
                } else {
                    // For null, checkNotNullParameter throws an exception naming parameter "it",
                    // so the throw null below is not reached.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, "it");
                    throw null;
                }
            case 1:
                if ((View) o != null) {
                    return Unit.INSTANCE;
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, "it");
                    throw null;
                }
            default:
                // Only a kind other than 0 or 1 reaches this throw.
                throw null;
        }
    }

}
