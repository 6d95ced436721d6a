/*
 * Implements the view-model factory interface by combining the CartExceptionsArgs a caller passes
 * with four dependencies held in a shared ProviderHolder.
 */
package app.cart.exceptions;

import app.nav.args.CartExceptionsArgs;

public final class ComponentFactory implements CartExceptionsViewModel.CartExceptionsViewModelFactory {

    public final ProviderHolder providerHolder;

    public ComponentFactory(ProviderHolder providerHolder) {
        this.providerHolder = providerHolder;
    }

    @Override
    public final CartExceptionsViewModel create(CartExceptionsArgs key) {
        ProviderHolder providerHolder = this.providerHolder;
        // Each provider is queried again on every create call, and the arguments are positional,
        // so their order must match the CartExceptionsViewModel constructor.
        return new CartExceptionsViewModel(key, providerHolder.screenDependenciesProvider.get(), providerHolder.stringProvider.get(), providerHolder.routerProvider.get(), providerHolder.eventSinkProvider.get());
    }
}
