package app.maps.legacy;

import app.model.CleanType;

// Maps enum ordinals to switch case indexes.
public final class LegacyCategoryMap {
    /**
     * JUNK and BATTERY are not set, so they stay 0 and match no case.
     */
    public static final int[] $SwitchMap$app$model$CleanType = new int[CleanType.values().length];
    public static final int[] $SwitchMap$app$model$CleanType$;

    static {
        $SwitchMap$app$model$CleanType[CleanType.RAM.ordinal()] = 1;
        $SwitchMap$app$model$CleanType[CleanType.CACHE.ordinal()] = 2;
        // A separate table with its own numbering. RAM and JUNK stay 0 here.
        $SwitchMap$app$model$CleanType$ = new int[CleanType.values().length];
        $SwitchMap$app$model$CleanType$[CleanType.BATTERY.ordinal()] = 1;
        $SwitchMap$app$model$CleanType$[CleanType.CACHE.ordinal()] = 2;
    }
}
