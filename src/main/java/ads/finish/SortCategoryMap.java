package ads.finish;

import clean.type.CleanSource;

// Maps enum ordinals to switch case indexes.
public final class SortCategoryMap {
    /**
     * JUNK, CACHE and RAM get the same numbers here as in the second table.
     */
    public static final int[] $SwitchMap$app$model$CleanType = new int[CleanSource.values().length];
    public static final int[] $SwitchMap$app$model$CleanType$;

    static {
        $SwitchMap$app$model$CleanType[CleanSource.JUNK.ordinal()] = 1;
        $SwitchMap$app$model$CleanType[CleanSource.CACHE.ordinal()] = 2;
        $SwitchMap$app$model$CleanType[CleanSource.RAM.ordinal()] = 3;
        $SwitchMap$app$model$CleanType[CleanSource.BATTERY.ordinal()] = 4;
        // BATTERY is not set in this table and stays 0, although it is case 4 in the first.
        $SwitchMap$app$model$CleanType$ = new int[CleanSource.values().length];
        $SwitchMap$app$model$CleanType$[CleanSource.JUNK.ordinal()] = 1;
        $SwitchMap$app$model$CleanType$[CleanSource.CACHE.ordinal()] = 2;
        $SwitchMap$app$model$CleanType$[CleanSource.RAM.ordinal()] = 3;
    }
}
