/*
 * Creates OrderFormViewModel instances for a given CartSnapshot, pulling dialog managers, use
 * cases, actions, a router, a dialog coordinator and cart-product dependencies from the providers
 * held in an OrderFormViewModelProviders.
 */
package orderform2;

import app.cart5.ProductsInCartDeps;
import app.navigation4.OrderRouter;
import app.navigation10.DialogCoordinator;
import ordercomponents.OrderFormViewModelProviders;

public final class SessionFactory implements OrderFormViewModel.Factory {
    public final OrderFormViewModelProviders modules;

    public SessionFactory(final OrderFormViewModelProviders modules) {
        super();
        this.modules = modules;
    }

    @Override
    public OrderFormViewModel create(final CartSnapshot cartSnapshot) {
        OrderFormViewModelProviders mappersHolder = this.modules;
        OrderFormDialogManagers dialogManagers = (OrderFormDialogManagers) mappersHolder.dialogManagersProvider.get();
        OrderFormUseCases localC = (OrderFormUseCases) mappersHolder.useCasesProvider.get();
        OrderFormActions localD = (OrderFormActions) mappersHolder.actionsProvider.get();
        OrderRouter localE = (OrderRouter) mappersHolder.routerProvider.get();
        DialogCoordinator localF = (DialogCoordinator) mappersHolder.dialogCoordinatorProvider.get();
        ProductsInCartDeps localG = (ProductsInCartDeps) mappersHolder.productsInCartProvider.get();
        return new OrderFormViewModel(cartSnapshot, dialogManagers, localC, localD, localE, localF, localG);
    }
}
