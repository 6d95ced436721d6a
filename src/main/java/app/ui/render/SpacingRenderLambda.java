/*
 * Calls MapScreenKt.BottomSpacer with the stored spacing and size each time invoke() runs. It
 * passes through the composer it receives and the flags with the low bit set.
 */
package app.ui.render;

import D0.J_2;

import Y.i_2;

import a8.p_2;

public final class SpacingRenderLambda implements p_2 {

    public final float spacing;
    public final int flags;
    public final int size;

    public SpacingRenderLambda(int flags, int size, float spacing) {
        this.spacing = spacing;
        this.flags = flags;
        this.size = size;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        i_2 composer = (i_2) o;
        ((Integer) o2).intValue();
        int g = J_2.g(this.flags | 1);
        // The argument order differs from the constructor's: spacing comes first and size last.
        MapScreenKt.BottomSpacer(this.spacing, composer, g, this.size);
        return N7.p_2.a;
    }
}
