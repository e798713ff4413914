package app.maps.junk;

import app.model.CleanType;

// Maps enum ordinals to switch case indexes.
public final class JunkCategoryMap {
    /**
     * The four listed constants get distinct case numbers 1 to 4. Any other constant stays 0.
     */
    public static final int[] $SwitchMap$app$model$CleanType = new int[CleanType.values().length];

    static {
        $SwitchMap$app$model$CleanType[CleanType.JUNK.ordinal()] = 1;
        $SwitchMap$app$model$CleanType[CleanType.CACHE.ordinal()] = 2;
        $SwitchMap$app$model$CleanType[CleanType.RAM.ordinal()] = 3;
        $SwitchMap$app$model$CleanType[CleanType.BATTERY.ordinal()] = 4;
    }
}
