package app.favorites.coroutines;

import favorites2.FavoritesState;

import ru.midabex.app.feature_favorites.screen.FavoritesViewModel;

import functional.Invokable0;

import results.VoidResult;

/**
 * Marks the item at position as favorite, using the view model's state at the moment of
 * invocation.
 */
public final class FavoriteAddAction implements Invokable0 {
    public final FavoritesViewModel screen;
    public final int position;

    public FavoriteAddAction(FavoritesViewModel favoritesViewModel, int position) {
        this.screen = favoritesViewModel;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // This local is read and never used.
        int zero = FavoritesViewModel.ZERO;
        FavoritesViewModel favoritesViewModel = this.screen;
        // The state is read when the action runs, not when it is created, so the current list is
        // used.
        FavoritesViewModel.setFavoriteFlag(favoritesViewModel, (FavoritesState) favoritesViewModel.getCurrentState2(), this.position, true);
        return VoidResult.INSTANCE;
    }
}
