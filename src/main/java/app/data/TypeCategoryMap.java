package app.data;

import clean.type.CleanSource;

// Maps enum ordinals to switch case indexes.
public final class TypeCategoryMap {
    /**
     * Only JUNK gets a case here. Every other constant stays 0.
     */
    public static final int[] $SwitchMap$app$model$CleanType = new int[CleanSource.values().length];
    public static final int[] $SwitchMap$app$model$CleanType$;

    static {
        $SwitchMap$app$model$CleanType[CleanSource.JUNK.ordinal()] = 1;
        // The second table gives all four listed constants cases 1 to 4.
        $SwitchMap$app$model$CleanType$ = new int[CleanSource.values().length];
        $SwitchMap$app$model$CleanType$[CleanSource.JUNK.ordinal()] = 1;
        $SwitchMap$app$model$CleanType$[CleanSource.RAM.ordinal()] = 2;
        $SwitchMap$app$model$CleanType$[CleanSource.BATTERY.ordinal()] = 3;
        $SwitchMap$app$model$CleanType$[CleanSource.CACHE.ordinal()] = 4;
    }
}
