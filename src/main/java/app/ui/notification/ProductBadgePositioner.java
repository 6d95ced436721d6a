/*
 * Positions a badge against a product item view and sets its text to the count followed by a
 * string resource. It is a Runnable, so the caller decides when this runs.
 */
package app.ui.notification;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import ui.layout.util.DimensionUtils;

import app.view.binding2.FrameTextBinding;

import ru.teldevex.petshop.core_ui.order.ProductImageItemView;

public final class ProductBadgePositioner implements Runnable {
    public final FrameLayout badge;
    public final ViewGroup parent;
    public final ProductImageItemView itemView;
    public final FrameTextBinding binding;
    public final int count;

    public ProductBadgePositioner(FrameLayout frameLayout, ViewGroup viewGroup, ProductImageItemView productImageItemView, FrameTextBinding frameTextBinding, int i) {
        this.badge = frameLayout;
        this.parent = viewGroup;
        this.itemView = productImageItemView;
        this.binding = frameTextBinding;
        this.count = i;
    }

    @Override
    public final void run() {
        int stable = ProductImageItemView.$stable;
        // The widths, heights and positions are read when run executes, so the result reflects the
        // layout as it is at that moment.
        FrameLayout this_with = this.badge;
        ViewGroup parent = this.parent;
        ProductImageItemView this$0 = this.itemView;
        FrameTextBinding holder = this.binding;
        // Pin the badge to the bottom-right corner of the item, slightly outside it
        float parentX = parent.getX();
        // For example, with parent x 100, item x 20, item width 200, badge width 60 and dpToPx(8)
        // returning 24, the badge x becomes 100+20+200-60+24 = 284.
        this_with.setX((this$0.getX() + parentX + this$0.getWidth()) - this_with.getWidth() + DimensionUtils.Companion.dpToPx(8));
        float parentY = parent.getY();
        // The same formula applies vertically, with a 6 dp offset instead of 8.
        this_with.setY((this$0.getY() + parentY + this$0.getHeight()) - this_with.getHeight() + DimensionUtils.Companion.dpToPx(6));
        String string = this$0.getResources().getString(2131821034);
        // With a count of 3, the text becomes "3 " followed by the resource string.
        holder.textView.setText(this.count + " " + string);
    }
}
