/*
 * Holds the five providers a favorites screen draws on, each set once in the constructor; the
 * field for the shared screen dependencies names the app.screen type in full because this class
 * has the same simple name.
 */
package app.favorites.coroutines;

import inject.InstanceProvider;

import app.cart4.CartInteractors;

import app.navigation.fragments2.FragmentCallbacks;

import actionhandler.EventSource;

import order.updates.FavoritesUpdateResult;

import app.placemark.ContextStringProvider;

public final class ScreenDependencies {
    public final InstanceProvider<FragmentCallbacks> detailProvider;
    public final InstanceProvider<EventSource<FavoritesUpdateResult>> errorProvider;
    public final InstanceProvider<CartInteractors> listProvider;
    public final InstanceProvider<app.screen.ScreenDependencies> profileProvider;
    public final InstanceProvider<ContextStringProvider> resourceProvider;

    /**
     * Callers must pass providers in this parameter order, which differs from the field order; the
     * raw parameters mean a mismatched provider is not caught here, only when its value is used as
     * the declared type.
     */
    public ScreenDependencies(InstanceProvider profileScreenProvider, InstanceProvider cartInteractorsProvider, InstanceProvider detailScreenProvider, InstanceProvider errorScreenProvider, InstanceProvider resourceProvider) {
        this.profileProvider = profileScreenProvider;
        this.listProvider = cartInteractorsProvider;
        this.detailProvider = detailScreenProvider;
        this.errorProvider = errorScreenProvider;
        this.resourceProvider = resourceProvider;
    }
}
