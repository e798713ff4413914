package app.data;

import app.model.CleanType;

// Maps enum ordinals to switch case indexes.
public final class TypeCategoryMap {
    /**
     * Only JUNK gets a case here. Every other constant stays 0.
     */
    public static final int[] $SwitchMap$app$model$CleanType = new int[CleanType.values().length];
    public static final int[] $SwitchMap$app$model$CleanType$;

    static {
        $SwitchMap$app$model$CleanType[CleanType.JUNK.ordinal()] = 1;
        // The second table gives all four listed constants cases 1 to 4.
        $SwitchMap$app$model$CleanType$ = new int[CleanType.values().length];
        $SwitchMap$app$model$CleanType$[CleanType.JUNK.ordinal()] = 1;
        $SwitchMap$app$model$CleanType$[CleanType.RAM.ordinal()] = 2;
        $SwitchMap$app$model$CleanType$[CleanType.BATTERY.ordinal()] = 3;
        $SwitchMap$app$model$CleanType$[CleanType.CACHE.ordinal()] = 4;
    }
}
