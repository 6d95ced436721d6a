/*
 * Repeats an AuthFooterKt.AuthFooter call with the composer passed to invoke and the stored text
 * and flags.
 */
package auth.footer;

import D0.J_2;
import Y.i_2;
import a8.p_2;

public final class CaptionLambda2 implements p_2 {

    public final String text;

    public final int flags;

    public final int defaultFlags;

    public CaptionLambda2(String text, int flags, int defaultFlags) {
        this.text = text;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object target, Object target2) {
        i_2 composer = (i_2) target;
        ((Integer) target2).intValue();
        int changed = J_2.g(this.flags | 1);
        String str = this.text;
        // Arguments go masks first and text last, unlike the constructor order. Only flags gets
        // its lowest bit set, and defaultFlags is passed as is.
        AuthFooterKt.AuthFooter(changed, this.defaultFlags, composer, str);
        return N7.p_2.a;
    }
}
