package app.maps.junk;

import clean.type.CleanSource;

// Maps enum ordinals to switch case indexes.
public final class JunkCategoryMap {
    /**
     * The four listed constants get distinct case numbers 1 to 4. Any other constant stays 0.
     */
    public static final int[] $SwitchMap$app$model$CleanType = new int[CleanSource.values().length];

    static {
        $SwitchMap$app$model$CleanType[CleanSource.JUNK.ordinal()] = 1;
        $SwitchMap$app$model$CleanType[CleanSource.CACHE.ordinal()] = 2;
        $SwitchMap$app$model$CleanType[CleanSource.RAM.ordinal()] = 3;
        $SwitchMap$app$model$CleanType[CleanSource.BATTERY.ordinal()] = 4;
    }
}
