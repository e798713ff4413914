package app.maps.action;

import clean.type.ListItemType;

// Maps enum ordinals to switch case indexes.
public final class ActionMap {
    /**
     * Indexed by ordinal, so reordering ActionItemType keeps these numbers. A constant not listed
     * keeps 0 and matches no case.
     */
    public static final int[] $SwitchMap$app$model$ActionItemType = new int[ListItemType.values().length];

    static {
        $SwitchMap$app$model$ActionItemType[ListItemType.HEAD.ordinal()] = 1;
        $SwitchMap$app$model$ActionItemType[ListItemType.SUB.ordinal()] = 2;
        $SwitchMap$app$model$ActionItemType[ListItemType.CLEAN.ordinal()] = 3;
        $SwitchMap$app$model$ActionItemType[ListItemType.BOOST.ordinal()] = 4;
    }
}
