/*
 * A Function0 whose behavior depends on kind: kind 0 clears focus in a bottom-sheet fragment's
 * content view and returns Unit, and other kinds return a ProductDetails' bonuses as text.
 */
package app.dialog;

import kotlin.Unit;

import android.view.View;

import app.product5.ProductDetails;

import kotlin.jvm.functions.Function0;

public final class SwitchingAction implements Function0 {

    public final Object target;
    public final int kind;

    public SwitchingAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Object target = this.target;
                View view = ((BaseBottomSheetFragment) target).contentView;
                if (view != null) {
                    view.clearFocus();
                }
                return Unit.INSTANCE;
            default:
                target = this.target;
                // String.valueOf turns a null bonuses into the text "null", so the null check
                // below returns null instead; a non-null bonuses is returned in its string form.
                Object obj = String.valueOf(
                        ((ProductDetails) target).bonuses);
                if (((ProductDetails) target).bonuses != null) {
                    return obj;
                }
                obj = null;
                return obj;
        }
    }
}
