/*
 * Builds a FavoritesViewModel from its navigation arguments and five values read from the
 * providers in ScreenDependencies.
 */
package ru.midabex.app.feature_favorites.screen;

import app.favorites.coroutines.FavoritesNavArgs;
import app.favorites.coroutines.ScreenDependencies;

public final class FavoritesScreenFactory implements FavoritesViewModel.Factory {
    public final ScreenDependencies dependencies;

    public FavoritesScreenFactory(ScreenDependencies favoritesDependencies) {
        this.dependencies = favoritesDependencies;
    }

    @Override
    public final FavoritesViewModel create(FavoritesNavArgs favoritesNavArgs) {
        ScreenDependencies favoritesDependencies = this.dependencies;
        // With no casts here, the providers' declared types must already match the constructor's
        // parameters in this order; each create calls get() once on each provider.
        return new FavoritesViewModel(favoritesNavArgs, favoritesDependencies.profileProvider.get(), favoritesDependencies.listProvider.get(), favoritesDependencies.detailProvider.get(), favoritesDependencies.errorProvider.get(), favoritesDependencies.resourceProvider.get());
    }
}
