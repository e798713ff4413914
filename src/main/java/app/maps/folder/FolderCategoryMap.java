package app.maps.folder;

import clean.type.CleanSource;

// Maps enum ordinals to switch case indexes.
public final class FolderCategoryMap {
    /**
     * JUNK is 1 here but 2 in the second table, because each table numbers its cases on its own.
     */
    public static final int[] $SwitchMap$app$model$CleanType = new int[CleanSource.values().length];
    public static final int[] $SwitchMap$app$model$CleanType$;

    static {
        $SwitchMap$app$model$CleanType[CleanSource.JUNK.ordinal()] = 1;
        $SwitchMap$app$model$CleanType[CleanSource.CACHE.ordinal()] = 2;
        // RAM stays 0 in both tables.
        $SwitchMap$app$model$CleanType$ = new int[CleanSource.values().length];
        $SwitchMap$app$model$CleanType$[CleanSource.CACHE.ordinal()] = 1;
        $SwitchMap$app$model$CleanType$[CleanSource.JUNK.ordinal()] = 2;
        $SwitchMap$app$model$CleanType$[CleanSource.BATTERY.ordinal()] = 3;
    }
}
