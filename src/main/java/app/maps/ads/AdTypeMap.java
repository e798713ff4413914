package app.maps.ads;

import inc.brody.moderncleaner.tools.web.model.AdType;

// Maps enum ordinals to switch case indexes.
public final class AdTypeMap {
    /**
     * Only UNDEFINED has a case here. Every other AdType stays 0.
     */
    public static final int[] $SwitchMap$inc$brody$moderncleaner$tools$web$model$AdType = new int[AdType.values().length];
    public static final int[] $SwitchMap$inc$brody$moderncleaner$tools$web$model$AdType$;

    static {
        $SwitchMap$inc$brody$moderncleaner$tools$web$model$AdType[AdType.UNDEFINED.ordinal()] = 1;
        // The four ad kinds are numbered 1 to 4. UNDEFINED and any other constant stay 0.
        $SwitchMap$inc$brody$moderncleaner$tools$web$model$AdType$ = new int[AdType.values().length];
        $SwitchMap$inc$brody$moderncleaner$tools$web$model$AdType$[AdType.ADMOB_BANNER.ordinal()] = 1;
        $SwitchMap$inc$brody$moderncleaner$tools$web$model$AdType$[AdType.ADMOB_NATIVE.ordinal()] = 2;
        $SwitchMap$inc$brody$moderncleaner$tools$web$model$AdType$[AdType.ADMOB_INTER_SPLASH.ordinal()] = 3;
        $SwitchMap$inc$brody$moderncleaner$tools$web$model$AdType$[AdType.FACEBOOK_BANNER.ordinal()] = 4;
    }
}
