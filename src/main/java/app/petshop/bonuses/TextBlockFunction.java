/*
 * Holds a text, a TextStyle, a modifier, a color and two masks, and calls BonusesText with them
 * each time invoke receives a Composer.
 */
package app.petshop.bonuses;

import composeutil.FlagUtils;

import typography.TextStyle;

/**
 * Re-invokes {@link BonusesTextKt#BonusesText} with the same arguments on recomposition.
 */
public final class TextBlockFunction implements functions.Function2 {
    public final String text;
    public final TextStyle style;
    public final androidx.compose.ui.e_2 modifier;
    /**
     * The color is kept as a primitive long and passed on as is, so no boxing happens between
     * capture and call.
     */
    public final long color;
    public final int changed;
    public final int defaults;

    public TextBlockFunction(String text, TextStyle style, androidx.compose.ui.e_2 modifier, long color,
                             int changed, int defaults) {
        this.text = text;
        this.style = style;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        composeruntime.Composer composer = (composeruntime.Composer) o;
        ((Integer) o1).intValue();
        // changed | 1 maps 12 to 13 before FlagUtils.updateChangedFlags; defaults is untouched.
        int flags = FlagUtils.updateChangedFlags(changed | 1);
        BonusesTextKt.BonusesText(text, style, modifier, color, composer, flags, defaults);
        return core.Unit.INSTANCE;
    }
}
