/*
 * A single zero-argument action whose behavior is chosen by kind, with source and state holding
 * whatever objects that branch casts them to. Kind 0 returns a string. Kinds 1 and 2 send the
 * current product's id and brand name to a callback. Every other kind hides the keyboard and
 * dispatches AuthAction.FinishLogin.
 */
package app.ui.textfield;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.auth.state.AuthAction;
import app.events.ScreenEvent;
import app.product5.ProductBase;
import productstate.ProductCallbacks;

public final class SwitchAction implements Function0 {

    /**
     * Selects the branch in invoke. Only 0, 1 and 2 are matched, and any other value, including a
     * negative one, runs the login branch.
     */
    public final int kind;

    public final Object source;

    public final Object state;

    /**
     * The parameter order is source, kind, state. Passing the wrong object type for the chosen
     * kind fails only at invoke, with a ClassCastException.
     */
    public SwitchAction(Object source, int kind, Object state) {
        this.kind = kind;
        this.source = source;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        String result;
        switch (this.kind) {
            case 0:
                // Caps the entered number at the given maximum; unparsable input yields an empty string.
                Number number = (Integer) this.source;
                // Example: text "42" with a maximum of 10 gives "10". With a null maximum, the
                // fallback below gives "42". Text "abc" throws and gives "".
                State text = (MutableState) this.state;
                try {
                    if (number != null) {
                        result = String.valueOf(Math.min(Integer.parseInt((String) text.getValue()), number.intValue()));
                    } else {
                        result = null;
                    }
                    if (result == null) {
                        result = String.valueOf(Integer.parseInt((String) text.getValue()));
                    }
                } catch (NumberFormatException e) {
                    result = "";
                }
                return result;
            case 1:
                ScreenEvent.OnProductClick onProductClick = new ScreenEvent.OnProductClick(((ProductBase) this.state).getId(), ((ProductBase) this.state).getBrandName());
                ((Function1) this.source).invoke(onProductClick);
                return Unit.INSTANCE;
            // The product is read from state at call time for both the id and the brand name.
            case 2:
                ((ProductCallbacks) this.source).getOnTextChanged().invoke(Integer.valueOf(((ProductBase) ((State) this.state).getValue()).getId()), ((ProductBase) ((State) this.state).getValue()).getBrandName());
                return Unit.INSTANCE;
            default:
                SoftwareKeyboardController actionCallback = (SoftwareKeyboardController) this.source;
                if (actionCallback != null) {
                    actionCallback.hide();
                }
                ((Function1) this.state).invoke(AuthAction.FinishLogin.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
