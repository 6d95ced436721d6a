/*
 * Counterpart of FavoriteAddAction that clears the favorite mark at the stored position by passing
 * false to updateVariantFavoriteState.
 */
package app.favorites.coroutines;

import favorites2.FavoritesState;

import ru.midabex.app.feature_favorites.screen.FavoritesViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FavoriteRemoveAction implements Function0<Unit> {
    public final FavoritesViewModel screen;
    public final int position;

    public FavoriteRemoveAction(FavoritesViewModel favoritesViewModel, int position) {
        this.screen = favoritesViewModel;
        this.position = position;
    }

    @Override
    public final Unit invoke() {
        FavoritesViewModel favoritesViewModel = this.screen;
        // As in the add action, getCurrentState is read at invoke time and its result is cast to
        // FavoritesState before the update.
        favoritesViewModel.updateVariantFavoriteState((FavoritesState) favoritesViewModel.getCurrentState(), this.position, false);
        return Unit.INSTANCE;
    }
}
