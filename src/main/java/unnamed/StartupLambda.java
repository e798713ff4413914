package unnamed;

import p.k;
import p.o.b.a_2;

/**
 * Four no-argument actions keyed by kind 0 to 3, each returning k.a.
 */
public final class StartupLambda extends p.o.c.j implements a_2 {

    public final int kind;

    public StartupLambda(int kind) {
        super(0);
        this.kind = kind;
    }

    /**
     * Shared instances, as the class holds no state but kind.
     */
    public static final StartupLambda FIRST = new StartupLambda(0);
    public static final StartupLambda SECOND = new StartupLambda(1);
    public static final StartupLambda THIRD = new StartupLambda(2);
    public static final StartupLambda FOURTH = new StartupLambda(3);

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return k.a;
            }
            case 1:
                return k.a;
            case 2:
                return k.a;
            case 3:
                return k.a;
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
    }

}
