/*
 * Four shared zero-argument function objects, FIRST through FOURTH, carry kinds 0 through 3. Each
 * of these kinds just returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartupLambda extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {

    public final int kind;

    public StartupLambda(int kind) {
        super(0);
        this.kind = kind;
    }

    public static final StartupLambda FIRST = new StartupLambda(0);
    public static final StartupLambda SECOND = new StartupLambda(1);
    public static final StartupLambda THIRD = new StartupLambda(2);
    public static final StartupLambda FOURTH = new StartupLambda(3);

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            // A kind outside 0 to 3 from the public constructor lands here, and throw null raises
            // NullPointerException.
            default:
                throw null;
        }
    }

}
