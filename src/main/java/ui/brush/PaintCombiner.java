/*
 * Offers a helper that checks five values in turn and a merge of two k_2 paints whose result
 * depends on which sides are d1.b_2.
 */
package ui.brush;

import d1.k_2;
import d1.l_2;
import d1.m_2;

import r0.s0_2;

public final class PaintCombiner {
    public static void checkAll(int i, int i2, int i3, int i4, int i5) {
        FavoriteAction.check(i);
        FavoriteAction.check(i2);
        FavoriteAction.check(i3);
        FavoriteAction.check(i4);
        FavoriteAction.check(i5);
    }

    /**
     * When both are b_2, the result takes other's a and other's amount, or the fallback's value if
     * that amount is NaN. A b_2 other replaces a non-b_2 background, and a non-b_2 other over a
     * b_2 background leaves the background unchanged.
     */
    public static k_2 mergeBrush(k_2 backgroundPaint, k_2 other) {
        boolean otherIsBrush = other instanceof d1.b_2;
        if (otherIsBrush && backgroundPaint instanceof d1.b_2) {
            d1.b_2 brush = (d1.b_2) other;
            d1.b_2 brushAmount = (d1.b_2) other;
            l_2 fallback = new l_2(backgroundPaint);
            float amount = brushAmount.b;
            // A NaN amount is taken from the current paint
            float resolved = Float.isNaN(amount) ? ((Number) fallback.invoke()).floatValue() : amount;
            s0_2 value = brush.a;
            backgroundPaint = new d1.b_2(value, resolved);
        } else if (otherIsBrush && !(backgroundPaint instanceof d1.b_2)) {
            backgroundPaint = other;
        } else if (otherIsBrush || !(backgroundPaint instanceof d1.b_2)) {
            backgroundPaint = other.e(new m_2(backgroundPaint));
        }
        return backgroundPaint;
    }
}
