package app.ui.textfield;

import K0.S1_2;
import Y.l1_2;
import Y.m0_2;
import a8.a_2;
import a8.l_2;
import app.auth.state.AuthAction;
import app.events.ScreenEvent;
import app.product5.ProductBase;
import productstate.ProductCallbacks;

public final class SwitchAction implements a_2 {

    public final int kind;

    public final Object source;

    public final Object state;

    public SwitchAction(Object source, int kind, Object state) {
        this.kind = kind;
        this.source = source;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        String result;
        // Each kind casts source and state to different types, so the caller must build the object
        // with the pairing its kind expects or get ClassCastException.
        switch (this.kind) {
            case 0:
                // Caps the entered number at the given maximum; unparsable input yields an empty string.
                Number number = (Integer) this.source;
                l1_2 text = (m0_2) this.state;
                try {
                    if (number != null) {
                        // A non-null maximum clamps the parsed value, so with a maximum of 10 the
                        // input "25" gives "10".
                        result = String.valueOf(Math.min(Integer.parseInt((String) text.getValue()), number.intValue()));
                    } else {
                        result = null;
                    }
                    if (result == null) {
                        // Without a maximum the input is only normalised, so "007" becomes "7".
                        result = String.valueOf(Integer.parseInt((String) text.getValue()));
                    }
                } catch (NumberFormatException e) {
                    // Empty, non-numeric or out-of-int-range text gives an empty string.
                    result = "";
                }
                return result;
            case 1:
                ScreenEvent.OnProductClick onProductClick = new ScreenEvent.OnProductClick(((ProductBase) this.state).id, ((ProductBase) this.state).brandName);
                ((l_2) this.source).invoke(onProductClick);
                return N7.p_2.a;
            case 2:
                ((ProductCallbacks) this.source).onTextChanged.invoke(Integer.valueOf(((ProductBase) ((l1_2) this.state).getValue()).id), ((ProductBase) ((l1_2) this.state).getValue()).brandName);
                return N7.p_2.a;
            default:
                S1_2 actionCallback = (S1_2) this.source;
                if (actionCallback != null) {
                    // A null callback is skipped, but the FinishLogin action is still sent.
                    actionCallback.b();
                }
                ((l_2) this.state).invoke(AuthAction.FinishLogin.instance);
                return N7.p_2.a;
        }
    }
}
