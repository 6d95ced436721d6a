/*
 * No-argument callback that marks the favorites entry at a stored position as favorite by calling
 * updateVariantFavoriteState with true.
 */
package app.favorites.coroutines;

import favorites2.FavoritesState;

import ru.midabex.app.feature_favorites.screen.FavoritesViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FavoriteAddAction implements Function0<Unit> {
    public final FavoritesViewModel screen;
    public final int position;

    public FavoriteAddAction(FavoritesViewModel favoritesViewModel, int position) {
        this.screen = favoritesViewModel;
        this.position = position;
    }

    @Override
    public final Unit invoke() {
        FavoritesViewModel favoritesViewModel = this.screen;
        // The state is read when invoke runs, not when the action is built, so the update applies
        // to whatever state is current at that moment.
        favoritesViewModel.updateVariantFavoriteState((FavoritesState) favoritesViewModel.getCurrentState(), this.position, true);
        return Unit.INSTANCE;
    }
}
