/*
 * Zero-argument callback whose classId picks one of three actions on target. With 0, target is an
 * optional Function0 that runs only when non-null. With 1, target is an OrderFormFragment whose
 * view model gets a checkout submit carrying the current form state. Any other value runs the
 * onClick of a PaymentMethodDelegate.
 */
package app.ui.actions2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import orderform2.CheckoutAction;
import orderform2.OrderFormFragment;
import app.checkout.PaymentMethodDelegate;
import ru.teldevex.petshop.core_ui.top_bar.AnimatedTopBar;

public final class ActionRunner
implements Function0 {
    public final Object target;
    public final int classId;

    public ActionRunner(int i, Object callCenterAction) {
        this.classId = i;
        this.target = callCenterAction;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                int stability = AnimatedTopBar.stability;
                Function0 function0 = (Function0) this.target;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                OrderFormFragment.Companion companion = OrderFormFragment.Companion;
                OrderFormFragment fragment = (OrderFormFragment) this.target;
                // The form state is read when the callback fires, so the submit carries what the
                // form holds at that moment.
                fragment.getViewModel().dispatch(new CheckoutAction.OnSubmit(fragment.getFormState()));
                return Unit.INSTANCE;
            }
        }
        ((PaymentMethodDelegate) this.target).onClick.invoke();
        return Unit.INSTANCE;
    }
}
