package app.favorites.coroutines;

import favorites2.FavoritesState;

import ru.midabex.app.feature_favorites.screen.FavoritesViewModel;

import functional.Invokable0;

import results.VoidResult;

/**
 * Clears the favorite flag of the item at position, using the view model's state at the moment of
 * invocation.
 */
public final class FavoriteRemoveAction implements Invokable0 {
    public final FavoritesViewModel screen;
    public final int position;

    public FavoriteRemoveAction(FavoritesViewModel favoritesViewModel, int position) {
        this.screen = favoritesViewModel;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        int zero = FavoritesViewModel.ZERO;
        FavoritesViewModel favoritesViewModel = this.screen;
        // Same call as the add action except that the flag is false.
        FavoritesViewModel.setFavoriteFlag(favoritesViewModel, (FavoritesState) favoritesViewModel.getCurrentState2(), this.position, false);
        return VoidResult.INSTANCE;
    }
}
