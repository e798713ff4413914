package unnamed;

import android.view.View;

import p.k;

public final class ViewClickLambda extends p.o.c.j implements p.o.b.b {

    public final int kind;

    public ViewClickLambda(int kind) {
        super(1);
        this.kind = kind;
    }

    /**
     * PRIMARY is kind 0, SECONDARY kind 1; both branches behave the same.
     */
    public static final ViewClickLambda PRIMARY = new ViewClickLambda(0);
    public static final ViewClickLambda SECONDARY = new ViewClickLambda(1);

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                // A non-View argument fails the cast with ClassCastException; null never returns
                // k.a but ends in an exception.
                if ((View) o != null) {
                    return k.a;
                } else {
                    p.o.c.i.a("it");
                    throw null;
                }
            case 1:
                if ((View) o != null) {
                    return k.a;
                } else {
                    p.o.c.i.a("it");
                    throw null;
                }
            default:
                throw null;
        }
    }

}
