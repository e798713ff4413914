package unnamed;

import com.google.android.gms.ads.InterstitialAd;

import inc.brody.moderncleaner.ui.GeneralActivity;

import p.k;
import p.o.b.a_2;

public final class InterstitialLambda extends p.o.c.j implements a_2 {

    public final int kind;
    public final Object host;

    public InterstitialLambda(int kind, Object receiver$0) {
        super(0);
        this.kind = kind;
        this.host = receiver$0;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kinds 0 and 2 are identical: onProgressComplete runs only while progressDone is
                // false.
                if (!((GeneralActivity) host).progressDone) {
                    ((GeneralActivity) host).onProgressComplete();
                }
                return k.a;
            case 1:
                ((GeneralActivity) host).adShown = true;
                if (!((GeneralActivity) host).progressDone) {
                    ((GeneralActivity) host).getPrefs().setLastAdShowTime(System.currentTimeMillis());
                    InterstitialAd interstitialAd = ((GeneralActivity) host).mInterstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show();
                    } else {
                        p.o.c.i.b("mInterstitialAd");
                        throw null;
                    }
                }
                return k.a;
            case 2:
                if (!((GeneralActivity) host).progressDone) {
                    ((GeneralActivity) host).onProgressComplete();
                }
                return k.a;
            default:
                throw null;
        }
    }

}
