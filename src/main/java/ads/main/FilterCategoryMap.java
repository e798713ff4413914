package ads.main;

import clean.type.CleanSource;

// Maps enum ordinals to switch case indexes.
public final class FilterCategoryMap {
    /**
     * JUNK is not listed, so its slot stays 0 and matches no case.
     */
    public static final int[] $SwitchMap$app$model$CleanType = new int[CleanSource.values().length];

    static {
        $SwitchMap$app$model$CleanType[CleanSource.BATTERY.ordinal()] = 1;
        $SwitchMap$app$model$CleanType[CleanSource.RAM.ordinal()] = 2;
        $SwitchMap$app$model$CleanType[CleanSource.CACHE.ordinal()] = 3;
    }
}
