/*
 * Builds a CallCenterViewModel for the given call-center arguments by pulling one value from each
 * provider in the shared ProviderSet.
 */
package app.callcenter2;

import app.callcenter.CallCityArgs;

import app.screen.ScreenDependencies;

import chat.OrderStepListener;

import app.listener.ItemListener;

import app.placemark.ContextStringProvider;

public final class ScreenComponentFactory implements CallCenterViewModel.Factory {
    public final ProviderSet providers;

    public ScreenComponentFactory(ProviderSet providerSet) {
        this.providers = providerSet;
    }

    @Override
    public final CallCenterViewModel create(CallCityArgs callCenterArgs) {
        ProviderSet providerSet = this.providers;
        // Each create calls get on all four providers and casts the results, so a provider that
        // yields the wrong type fails here with a ClassCastException, not when the factory is
        // constructed.
        return new CallCenterViewModel(callCenterArgs, (ScreenDependencies) providerSet.cacheProvider.get(), (OrderStepListener) providerSet.apiProvider.get(), (ItemListener) providerSet.clockProvider.get(), (ContextStringProvider) providerSet.scopeProvider.get());
    }
}
