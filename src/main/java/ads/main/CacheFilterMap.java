package ads.main;

import clean.type.CleanSource;

// Maps enum ordinals to switch case indexes.
public final class CacheFilterMap {
    /**
     * BATTERY is not listed, so it stays 0 and matches no case.
     */
    public static final int[] $SwitchMap$app$model$CleanType = new int[CleanSource.values().length];

    static {
        $SwitchMap$app$model$CleanType[CleanSource.JUNK.ordinal()] = 1;
        $SwitchMap$app$model$CleanType[CleanSource.CACHE.ordinal()] = 2;
        $SwitchMap$app$model$CleanType[CleanSource.RAM.ordinal()] = 3;
    }
}
