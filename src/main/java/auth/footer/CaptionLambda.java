/*
 * Makes an AuthFooterKt.AuthFooter call again with the composer given to invoke, using the
 * captured text and flags.
 */
package auth.footer;

import D0.J_2;
import Y.i_2;
import a8.p_2;

public final class CaptionLambda implements p_2 {

    public final String text;

    public final int flags;

    public final int defaultFlags;

    public CaptionLambda(String text, int flags, int defaultFlags) {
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
        // AuthFooter takes the masks first and the text last, the reverse of this constructor. The
        // captured flags have their lowest bit set first.
        AuthFooterKt.AuthFooter(changed, this.defaultFlags, composer, str);
        return N7.p_2.a;
    }
}
