/*
 * Serves two stored calls from one class. The constructor chosen sets kind, and invoke uses it to
 * send content either as a String to TabTextKt.TabText or as an a8.q_2 to
 * PaddedContainerKt.PaddedContainer, with the same modifier and flag handling.
 */
package app.compose.lambda;

import app.address.compose.PaddedContainerKt;

public final class TextOrContentComposable implements a8.p_2 {

    // 0 -> TabText, 1 -> PaddedContainer
    public final int kind;

    // common fields
    public final androidx.compose.ui.e_2 modifier;
    public final Object content;   // String for TabText, content lambda for PaddedContainer
    public final int changed;
    public final int changedInner;

    // constructor for TabText
    public TextOrContentComposable(String text,
                                   androidx.compose.ui.e_2 modifier,
                                   int changed,
                                   int changedInner) {
        // Each constructor fixes kind and no other code writes it, so the casts in invoke always
        // match the stored content type.
        this.kind = 0;
        this.content = text;
        this.modifier = modifier;
        this.changed = changed;
        this.changedInner = changedInner;
    }

    // constructor for PaddedContainer
    public TextOrContentComposable(androidx.compose.ui.e_2 modifier,
                                   a8.q_2 content,
                                   int changed,
                                   int changedInner) {
        this.kind = 1;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.changedInner = changedInner;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Y.i_2 composerRef = (Y.i_2) composer;
        ((Integer) intValue).intValue();

        // Any kind other than 0 takes the default branch; both branches force bit 0 of changed
        // before D0.J_2.g and pass changedInner unchanged.
        switch (kind) {
            case 0: {
                int changedInnerNorm =
                        D0.J_2.g(this.changed | 1);
                String text = (String) this.content;
                TabTextKt.TabText(text, modifier, composerRef,
                        changedInnerNorm, this.changedInner);
                return N7.p_2.a;
            }
            default: { // 1
                int changedInnerNorm =
                        D0.J_2.g(this.changed | 1);
                // Here content goes in as the second argument, after the modifier, whereas TabText
                // takes its text first.
                PaddedContainerKt.PaddedContainer(modifier,
                        (a8.q_2) this.content,
                        composerRef,
                        changedInnerNorm,
                        this.changedInner);
                return N7.p_2.a;
            }
        }
    }
}
