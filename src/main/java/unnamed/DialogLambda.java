/*
 * Provides seven shared zero-argument function objects, FIRST through SEVENTH, holding kinds 0
 * through 6. Every one of these kinds returns Unit and has no other effect.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogLambda extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {

    public final int kind;

    /**
     * super(0) gives the Lambda base an arity of zero, matching Function0.
     */
    public DialogLambda(int kind) {
        super(0);
        this.kind = kind;
    }

    public static final DialogLambda FIRST = new DialogLambda(0);
    public static final DialogLambda SECOND = new DialogLambda(1);
    public static final DialogLambda THIRD = new DialogLambda(2);
    public static final DialogLambda FOURTH = new DialogLambda(3);
    public static final DialogLambda FIFTH = new DialogLambda(4);
    public static final DialogLambda SIXTH = new DialogLambda(5);
    public static final DialogLambda SEVENTH = new DialogLambda(6);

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
            case 4: {
                return Unit.INSTANCE;
            }
            case 5: {
                return Unit.INSTANCE;
            }
            case 6: {
                return Unit.INSTANCE;
            }
            // Only a kind outside 0 to 6, possible through the public constructor, reaches here;
            // throw null raises NullPointerException.
            default:
                throw null;
        }
    }

}
