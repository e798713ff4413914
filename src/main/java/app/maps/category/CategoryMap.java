package app.maps.category;

import app.model.CleanType;

// Maps enum ordinals to switch case indexes.
public final class CategoryMap {
    /**
     * One slot per CleanType constant, indexed by ordinal. Any constant not set below keeps 0,
     * which matches no case.
     */
    public static final int[] $SwitchMap$app$model$CleanType = new int[CleanType.values().length];
    public static final int[] $SwitchMap$app$model$CleanType$;

    static {
        $SwitchMap$app$model$CleanType[CleanType.JUNK.ordinal()] = 1;
        $SwitchMap$app$model$CleanType[CleanType.RAM.ordinal()] = 2;
        $SwitchMap$app$model$CleanType[CleanType.BATTERY.ordinal()] = 3;
        $SwitchMap$app$model$CleanType[CleanType.CACHE.ordinal()] = 4;
        // A separate table with its own numbering. JUNK stays 0 here.
        $SwitchMap$app$model$CleanType$ = new int[CleanType.values().length];
        $SwitchMap$app$model$CleanType$[CleanType.CACHE.ordinal()] = 1;
        $SwitchMap$app$model$CleanType$[CleanType.RAM.ordinal()] = 2;
        $SwitchMap$app$model$CleanType$[CleanType.BATTERY.ordinal()] = 3;
    }
}
