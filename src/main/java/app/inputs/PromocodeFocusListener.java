/*
 * Focus listener that passes the new focus state to the promocode input's updateFocusState,
 * whichever view reported the change.
 */
package app.inputs;

import android.view.View;

import ru.teldevex.petshop.core_ui.input_views.PromocodeInputView;

public final class PromocodeFocusListener implements View.OnFocusChangeListener {
    public final PromocodeInputView view;
    public PromocodeFocusListener(PromocodeInputView view) {
        this.view = view;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // reading a static makes sure PromocodeInputView is initialized
        int style = PromocodeInputView.DEFAULT_STYLE;
        // hasFocus is passed unchanged, so losing focus calls it with false.
        this.view.updateFocusState(hasFocus);
    }
}
