package ads.main;

import app.model.CleanType;

// Maps enum ordinals to switch case indexes.
public final class CacheFilterMap {
    /**
     * BATTERY is not listed, so it stays 0 and matches no case.
     */
    public static final int[] $SwitchMap$app$model$CleanType = new int[CleanType.values().length];

    static {
        $SwitchMap$app$model$CleanType[CleanType.JUNK.ordinal()] = 1;
        $SwitchMap$app$model$CleanType[CleanType.CACHE.ordinal()] = 2;
        $SwitchMap$app$model$CleanType[CleanType.RAM.ordinal()] = 3;
    }
}
