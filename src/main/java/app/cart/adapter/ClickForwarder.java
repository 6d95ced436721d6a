/*
 * Sends a click on a summary row to the price delegate's item-click callback, passing the summary
 * item's type; the clicked view is not used.
 */
package app.cart.adapter;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final PriceDelegate delegate;
    public final CartListItem.SummaryItem item;

    public ClickForwarder(PriceDelegate priceDelegate, CartListItem.SummaryItem summaryItem) {
        this.delegate = priceDelegate;
        this.item = summaryItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The callback is read from the delegate on each click, not captured at construction.
        this.delegate.getOnItemClick().invoke(this.item.getType());
    }
}
