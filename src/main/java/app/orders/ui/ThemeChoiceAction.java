/*
 * Zero-argument callback that sends one fixed event through action, chosen by classId. 0 sends a
 * favorite click with the bottom badge position, and 1 sends a payment-type continue click. 2
 * sends the address screen's show-user-location click, 3 a favorites click, and 4 a catalog click.
 * Any other value sends the listing sorting-button click.
 */
package app.orders.ui;

import kotlin.Unit;
import app.ui.state.UiEvent;
import app.badge.position.BadgePosition;
import app.parcel.PaymentTypeAction;
import app.address.AddressScreenEvent;
import app.screen.contract.ScreenEvent;
import app.listing.ListingEvent;
import catalog.CatalogAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThemeChoiceAction implements Function0 {
    public final Function1 action;
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;

    public ThemeChoiceAction(int i, Function1 variant) {
        this.classId = i;
        this.action = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.action.invoke(new UiEvent.OnFavoriteClick(BadgePosition.Bottom));
                return Unit.INSTANCE;
            case 1:
                this.action.invoke(PaymentTypeAction.ContinueClick.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.action.invoke(AddressScreenEvent.OnShowUserLocationClick.instance);
                return Unit.INSTANCE;
            case 3:
                this.action.invoke(ScreenEvent.FavoritesClick.instance);
                return Unit.INSTANCE;
            case 4:
                this.action.invoke(CatalogAction.OnClick.instance);
                return Unit.INSTANCE;
            // classId 5 and every value not listed above, including negatives, send the
            // sorting-button click.
            default:
                this.action.invoke(ListingEvent.OnSortingButtonClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
