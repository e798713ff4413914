package ads.finish;

import app.model.CleanType;

// Maps enum ordinals to switch case indexes.
public final class OrderCategoryMap {
    /**
     * Case numbers follow this listing, so BATTERY is case 1 and JUNK is case 4. Other constants
     * stay 0.
     */
    public static final int[] $SwitchMap$app$model$CleanType = new int[CleanType.values().length];

    static {
        $SwitchMap$app$model$CleanType[CleanType.BATTERY.ordinal()] = 1;
        $SwitchMap$app$model$CleanType[CleanType.RAM.ordinal()] = 2;
        $SwitchMap$app$model$CleanType[CleanType.CACHE.ordinal()] = 3;
        $SwitchMap$app$model$CleanType[CleanType.JUNK.ordinal()] = 4;
    }
}
