/*
 * Holds seven shared zero-argument function objects, FIRST through SEVENTH, carrying kinds 0
 * through 6. Each valid kind returns Unit and does nothing else, so calling one only yields Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActionLambda extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {

    public final int kind;

    /**
     * The 0 passed to super is the function arity and is unrelated to kind.
     */
    public MainActionLambda(int kind) {
        super(0);
        this.kind = kind;
    }

    public static final MainActionLambda FIRST = new MainActionLambda(0);
    public static final MainActionLambda SECOND = new MainActionLambda(1);
    public static final MainActionLambda THIRD = new MainActionLambda(2);
    public static final MainActionLambda FOURTH = new MainActionLambda(3);
    public static final MainActionLambda FIFTH = new MainActionLambda(4);
    public static final MainActionLambda SIXTH = new MainActionLambda(5);
    public static final MainActionLambda SEVENTH = new MainActionLambda(6);

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6: {
                return Unit.INSTANCE;
            }
            // Reached only for a kind outside 0 to 6; throw null raises NullPointerException.
            default:
                throw null;
        }
    }

}
