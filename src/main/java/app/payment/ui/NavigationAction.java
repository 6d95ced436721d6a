/*
 * No-argument callback whose mode decides how invoke uses its target. Modes 0 to 4 treat the
 * target as an event handler and send it one event: payment help click, back click, auto-order
 * refresh, product retry or a search query. Any other mode treats the target as a LoginFragment
 * and returns what the login component's factory creates from the fragment's arguments. Only that
 * last branch returns something other than Unit.
 */
package app.payment.ui;

import app.ui.state.UiEvent;

import app.login.LoginComponent;

import app.login4.LoginNavArgs;

import app.lifecycle.OwnerResolver;

import payment2.PaymentAction;

import ru.midabex.app.feature_login.login.screen.LoginFragment;

import app.autoorder5.AutoOrderEvent;

import app.productdetail.state.ProductEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationAction implements Function0 {

    public final int mode;
    /**
     * A Function1 for modes 0 to 4 and a LoginFragment otherwise; a mismatch fails with
     * ClassCastException.
     */
    public final Object target;

    public NavigationAction(int i, Object obj) {
        this.mode = i;
        this.target = obj;

    }

    @Override
    public final Object invoke() {
        switch (this.mode) {

            case 0:
                PaymentAction.OnHelpButtonClick click = PaymentAction.OnHelpButtonClick.INSTANCE;
                ((Function1) this.target).invoke(click);
                return Unit.INSTANCE;
            case 1:
                // This OnBackClick comes from app.navigation.UiEvent, not from the imported
                // app.ui.state.UiEvent used by mode 4.
                app.navigation.UiEvent.OnBackClick backClick = app.navigation.UiEvent.OnBackClick.instance;
                Function1 function = (Function1) this.target;
                function.invoke(backClick);
                return Unit.INSTANCE;
            case 2:
                AutoOrderEvent.RefreshClick refreshClick = AutoOrderEvent.RefreshClick.instance;
                Function1 function2 = (Function1) this.target;
                function2.invoke(refreshClick);
                return Unit.INSTANCE;
            case 3:
                ProductEvent.OnProductRetry onProductRetry = ProductEvent.OnProductRetry.INSTANCE;
                ((Function1) this.target).invoke(onProductRetry);
                return Unit.INSTANCE;
            case 4:
                // Unlike the singleton events above, a new SearchQuery object is made on each
                // call.
                UiEvent.SearchQuery searchQuery = new UiEvent.SearchQuery("");
                ((Function1) this.target).invoke(searchQuery);
                return Unit.INSTANCE;
            // The component is resolved anew on every call, and the fragment's arguments are read
            // at that moment.
            default:
                // Looks up the login component and creates the instance for the fragment's arguments.
                return ((LoginComponent) OwnerResolver.INSTANCE.resolve(new LoginFragment.ComponentKey())).viewModelFactory().create((LoginNavArgs) ((LoginFragment) this.target).args.getValue());

        }
    }


}
