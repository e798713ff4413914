package ads.finish;

import clean.type.CleanSource;

// Maps enum ordinals to switch case indexes.
public final class OrderCategoryMap {
    /**
     * Case numbers follow this listing, so BATTERY is case 1 and JUNK is case 4. Other constants
     * stay 0.
     */
    public static final int[] $SwitchMap$app$model$CleanType = new int[CleanSource.values().length];

    static {
        $SwitchMap$app$model$CleanType[CleanSource.BATTERY.ordinal()] = 1;
        $SwitchMap$app$model$CleanType[CleanSource.RAM.ordinal()] = 2;
        $SwitchMap$app$model$CleanType[CleanSource.CACHE.ordinal()] = 3;
        $SwitchMap$app$model$CleanType[CleanSource.JUNK.ordinal()] = 4;
    }
}
