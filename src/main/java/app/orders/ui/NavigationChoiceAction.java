/*
 * Zero-argument callback that maps classId to one event sent through action: 0 is a my-data click
 * with the top badge position, 1 is an add-to-cart click, and 2 is a favorites search-value
 * change. Any other value sends the empty-favorites button click. Each path returns Unit.
 */
package app.orders.ui;

import kotlin.Unit;
import app.ui.state.UiEvent;
import app.badge.position.BadgePosition;
import app.cart.model.CartEvent;
import favorites2.FavoriteEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationChoiceAction implements Function0 {
    public final Function1 action;
    public final int classId;

    public NavigationChoiceAction(int i, Function1 variant) {
        this.classId = i;
        this.action = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.action.invoke(new UiEvent.OnMyDataClick(BadgePosition.Top));
                return Unit.INSTANCE;
            case 1:
                this.action.invoke(CartEvent.OnAddToCartClick.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                // The event carries an empty string as the new search value.
                this.action.invoke(new FavoriteEvent.OnSearchValueChange(""));
                return Unit.INSTANCE;
            default:
                this.action.invoke(FavoriteEvent.OnEmptyFavoritesButtonClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
