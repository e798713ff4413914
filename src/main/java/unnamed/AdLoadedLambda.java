/*
 * Three shared one-argument function objects differ only by kind. Every valid kind casts its
 * argument to Ad and returns Unit. A non-Ad argument therefore throws ClassCastException, while
 * null passes the cast.
 */
package unnamed;

import com.facebook.ads.Ad;

import kotlin.Unit;

public final class AdLoadedLambda extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {

    public final int kind;

    public AdLoadedLambda(int kind) {
        super(1);
        this.kind = kind;
    }

    public static final AdLoadedLambda FIRST = new AdLoadedLambda(0);
    public static final AdLoadedLambda SECOND = new AdLoadedLambda(1);
    public static final AdLoadedLambda THIRD = new AdLoadedLambda(2);

    @Override
    public final Unit invoke(Object o) {
        switch (kind) {
            case 0:
                Ad ad = (Ad) o;
                return Unit.INSTANCE;
            case 1:
                ad = (Ad) o;
                return Unit.INSTANCE;
            case 2:
                ad = (Ad) o;
                return Unit.INSTANCE;
            // A kind outside 0 to 2 can still come from the public constructor; throw null then
            // raises NullPointerException.
            default:
                throw null;
        }
    }

}
