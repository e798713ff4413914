/*
 * Zero-argument callbacks act on a GeneralActivity host, with the action picked by kind. Kinds 0
 * and 2 run setupMain while progress is unfinished. Kind 1 flags adShown and, while progress is
 * unfinished, stores the current time as the last ad show time and shows mInterstitialAd. The host
 * is cast on every call, so any other type fails with ClassCastException.
 */
package unnamed;

import com.google.android.gms.ads.InterstitialAd;

import inc.brody.moderncleaner.ui.GeneralActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialLambda extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {

    public final int kind;
    public final Object host;

    public InterstitialLambda(int kind, Object host) {
        super(0);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                // Kinds 0 and 2 are identical: setupMain runs only while progressDone is
                // false.
                if (!((GeneralActivity) host).progressDone) {
                    ((GeneralActivity) host).setupMain();
                }
                return Unit.INSTANCE;
            case 1:
                ((GeneralActivity) host).adShown = true;
                if (!((GeneralActivity) host).progressDone) {
                    ((GeneralActivity) host).getPrefs().setLastAdShowTime(System.currentTimeMillis());
                    InterstitialAd interstitialAd = ((GeneralActivity) host).mInterstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show();
                    } else {
                        // The Kotlin intrinsic throws UninitializedPropertyAccessException for an
                        // unset lateinit property, so the throw null after it is never reached.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 2:
                if (!((GeneralActivity) host).progressDone) {
                    ((GeneralActivity) host).setupMain();
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

}
