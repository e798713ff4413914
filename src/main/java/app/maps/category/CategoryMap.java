package app.maps.category;

import clean.type.CleanSource;

// Maps enum ordinals to switch case indexes.
public final class CategoryMap {
    /**
     * One slot per CleanType constant, indexed by ordinal. Any constant not set below keeps 0,
     * which matches no case.
     */
    public static final int[] $SwitchMap$app$model$CleanType = new int[CleanSource.values().length];
    public static final int[] $SwitchMap$app$model$CleanType$;

    static {
        $SwitchMap$app$model$CleanType[CleanSource.JUNK.ordinal()] = 1;
        $SwitchMap$app$model$CleanType[CleanSource.RAM.ordinal()] = 2;
        $SwitchMap$app$model$CleanType[CleanSource.BATTERY.ordinal()] = 3;
        $SwitchMap$app$model$CleanType[CleanSource.CACHE.ordinal()] = 4;
        // A separate table with its own numbering. JUNK stays 0 here.
        $SwitchMap$app$model$CleanType$ = new int[CleanSource.values().length];
        $SwitchMap$app$model$CleanType$[CleanSource.CACHE.ordinal()] = 1;
        $SwitchMap$app$model$CleanType$[CleanSource.RAM.ordinal()] = 2;
        $SwitchMap$app$model$CleanType$[CleanSource.BATTERY.ordinal()] = 3;
    }
}
