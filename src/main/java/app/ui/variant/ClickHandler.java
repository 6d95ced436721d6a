/*
 * View click listener that passes the bound variant item's id to the owner view's favorite-click
 * callback.
 */
package app.ui.variant;

import a8.l_2;
import android.view.View;
import app.product5.ProductVariantItem;

public final class ClickHandler implements View.OnClickListener {

    public final ProductVariantView owner;

    public final ProductVariantItem item;

    public ClickHandler(ProductVariantView owner, ProductVariantItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Read on every click, so a callback set later still applies. When none is set, the click
        // is ignored.
        l_2 callback = this.owner.getOnFavoriteClick();
        if (callback != null) {
            callback.invoke(this.item.id);
        }
    }
}
