/*
 * Wraps a call to GradientBottomSheet.showGradientBottomSheet in a two-argument callback that
 * holds the state, event handler, modifier and two int values, and passes all of them on each time
 * it is invoked.
 */
package app.bottomsheet2;

import D0.J_2;

import a8.p_2;

import app.autoorder.state.BottomSheetState;

public final class ComposeItemBinder implements p_2 {
    public final BottomSheetState state;
    public final a8.l_2 onEvent;
    public final androidx.compose.ui.e_2 modifier;
    public final int changed;
    public final int defaults;

    public ComposeItemBinder(BottomSheetState bottomSheetState, a8.l_2 onEvent, androidx.compose.ui.e_2 modifier, int i, int i2) {
        this.state = bottomSheetState;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is used. The second is cast to Integer and then ignored, so a
        // non-Integer value there throws ClassCastException and a null throws
        // NullPointerException.
        Y.i_2 composer = (Y.i_2) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of the stored changed value is forced on before J_2.g is applied, while
        // defaults is passed on unchanged.
        int flags = J_2.g(this.changed | 1);
        GradientBottomSheet.showGradientBottomSheet(this.state, this.onEvent, this.modifier, composer, flags, this.defaults);
        return N7.p_2.a;
    }
}
