package app.maps.button;

import inc.brody.moderncleaner.ui.views.TypeButton;

// Maps enum ordinals to switch case indexes.
public final class ButtonTypeMap {
    /**
     * One slot per Type constant. Cases are numbered 1 to 3, and any unlisted constant stays 0.
     */
    public static final int[] $SwitchMap$inc$brody$moderncleaner$ui$views$TypeButton$Type = new int[TypeButton.ButtonType.values().length];

    static {
        $SwitchMap$inc$brody$moderncleaner$ui$views$TypeButton$Type[TypeButton.ButtonType.RAM.ordinal()] = 1;
        $SwitchMap$inc$brody$moderncleaner$ui$views$TypeButton$Type[TypeButton.ButtonType.BATTERY.ordinal()] = 2;
        $SwitchMap$inc$brody$moderncleaner$ui$views$TypeButton$Type[TypeButton.ButtonType.CACHE.ordinal()] = 3;
    }
}
