package app.maps.item;

import clean.type.CleanSource;
import clean.type.ItemKind;

// Maps enum ordinals to switch case indexes.
public final class ItemKindMap {
    /**
     * FOLDER is 1 and CACHE stays 0 here. The second table does the reverse, leaving FOLDER at 0
     * and CACHE at 1.
     */
    public static final int[] $SwitchMap$app$model$JunkItemType = new int[ItemKind.values().length];
    public static final int[] $SwitchMap$app$model$JunkItemType$;
    /**
     * These tables are assigned only in the static block, with each length taken from values().
     */
    public static final int[] $SwitchMap$app$model$CleanType;
    public static final int[] $SwitchMap$app$model$CleanType$;

    static {
        $SwitchMap$app$model$JunkItemType[ItemKind.FOLDER.ordinal()] = 1;
        $SwitchMap$app$model$JunkItemType[ItemKind.AD.ordinal()] = 2;
        $SwitchMap$app$model$JunkItemType[ItemKind.APK.ordinal()] = 3;
        $SwitchMap$app$model$JunkItemType$ = new int[ItemKind.values().length];
        $SwitchMap$app$model$JunkItemType$[ItemKind.CACHE.ordinal()] = 1;
        $SwitchMap$app$model$JunkItemType$[ItemKind.APK.ordinal()] = 2;
        $SwitchMap$app$model$JunkItemType$[ItemKind.AD.ordinal()] = 3;
        // Both CleanType tables give the same numbers, and JUNK and RAM stay 0 in each.
        $SwitchMap$app$model$CleanType = new int[CleanSource.values().length];
        $SwitchMap$app$model$CleanType[CleanSource.CACHE.ordinal()] = 1;
        $SwitchMap$app$model$CleanType[CleanSource.BATTERY.ordinal()] = 2;
        $SwitchMap$app$model$CleanType$ = new int[CleanSource.values().length];
        $SwitchMap$app$model$CleanType$[CleanSource.CACHE.ordinal()] = 1;
        $SwitchMap$app$model$CleanType$[CleanSource.BATTERY.ordinal()] = 2;
    }
}
