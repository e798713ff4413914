package app.maps.legacy;

import clean.type.CleanSource;

// Maps enum ordinals to switch case indexes.
public final class LegacyCategoryMap {
    /**
     * JUNK and BATTERY are not set, so they stay 0 and match no case.
     */
    public static final int[] $SwitchMap$app$model$CleanType = new int[CleanSource.values().length];
    public static final int[] $SwitchMap$app$model$CleanType$;

    static {
        $SwitchMap$app$model$CleanType[CleanSource.RAM.ordinal()] = 1;
        $SwitchMap$app$model$CleanType[CleanSource.CACHE.ordinal()] = 2;
        // A separate table with its own numbering. RAM and JUNK stay 0 here.
        $SwitchMap$app$model$CleanType$ = new int[CleanSource.values().length];
        $SwitchMap$app$model$CleanType$[CleanSource.BATTERY.ordinal()] = 1;
        $SwitchMap$app$model$CleanType$[CleanSource.CACHE.ordinal()] = 2;
    }
}
