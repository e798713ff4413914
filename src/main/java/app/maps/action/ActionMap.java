package app.maps.action;

import app.model.ActionItemType;

// Maps enum ordinals to switch case indexes.
public final class ActionMap {
    /**
     * Indexed by ordinal, so reordering ActionItemType keeps these numbers. A constant not listed
     * keeps 0 and matches no case.
     */
    public static final int[] $SwitchMap$app$model$ActionItemType = new int[ActionItemType.values().length];

    static {
        $SwitchMap$app$model$ActionItemType[ActionItemType.HEAD.ordinal()] = 1;
        $SwitchMap$app$model$ActionItemType[ActionItemType.SUB.ordinal()] = 2;
        $SwitchMap$app$model$ActionItemType[ActionItemType.CLEAN.ordinal()] = 3;
        $SwitchMap$app$model$ActionItemType[ActionItemType.BOOST.ordinal()] = 4;
    }
}
