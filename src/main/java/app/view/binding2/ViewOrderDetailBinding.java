/*
 * Gives typed access to a receipt's views: the prices and values for products, delivery,
 * discounts, bonuses and the total, their titles, a divider, a progress bar and the content
 * container. bind is the only way to build it. It finds every view under the given root by id and
 * either returns a binding holding all nineteen or throws, naming the first id it could not find.
 * The six title views travel to the private constructor as one array, and their order fixes which
 * field each one fills.
 */
package app.view.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.R;

/** View binding of layout/view_order_detail.xml (a merge layout, ReceiptView's), written by hand in the generated form. */
public final class ViewOrderDetailBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView bonusesPrice;

    @NonNull
    public final View contentContainer;

    @NonNull
    public final TextView deliveryPrice;

    @NonNull
    public final TextView discountAutoOrderPrice;

    @NonNull
    public final TextView discountAutoOrderTitle;

    @NonNull
    public final TextView discountPromoPrice;

    @NonNull
    public final TextView discountPromocodePrice;

    @NonNull
    public final View divider;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView receiptPreliminaryValue;

    @NonNull
    public final TextView receiptProductsLabel;

    @NonNull
    public final TextView totalPrice;

    @NonNull
    public final TextView usedBonusesValue;

    @NonNull
    public final TextView discountPromoTitle;

    @NonNull
    public final TextView discountPromocodeTitle;

    @NonNull
    public final TextView deliveryTitle;

    @NonNull
    public final TextView usedBonusesTitle;

    @NonNull
    public final TextView totalTitle;

    @NonNull
    public final TextView bonusesTitle;

    /**
     * Most parameters are views of the same type, so the call in bind matches them by position
     * only: swapping two TextView arguments still compiles and puts a view in the wrong field.
     * titles must hold six views in the order discount promo, promocode, delivery, used bonuses,
     * total, bonuses; a shorter array throws ArrayIndexOutOfBoundsException here.
     */
    private ViewOrderDetailBinding(@NonNull View rootView, @NonNull TextView bonusesPrice, @NonNull TextView deliveryPrice,
            @NonNull TextView discountAutoOrderPrice, @NonNull TextView discountPromoPrice, @NonNull TextView discountPromocodePrice,
            @NonNull View divider, @NonNull ProgressBar progressBar, @NonNull TextView receiptPreliminaryValue,
            @NonNull TextView receiptProductsLabel, @NonNull TextView totalPrice, @NonNull TextView usedBonusesValue,
            @NonNull View contentContainer, @NonNull TextView discountAutoOrderTitle, @NonNull TextView[] titles) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.discountAutoOrderTitle = discountAutoOrderTitle;
        this.bonusesPrice = bonusesPrice;
        this.deliveryPrice = deliveryPrice;
        this.discountAutoOrderPrice = discountAutoOrderPrice;
        this.discountPromoPrice = discountPromoPrice;
        this.discountPromocodePrice = discountPromocodePrice;
        this.divider = divider;
        this.progressBar = progressBar;
        this.receiptPreliminaryValue = receiptPreliminaryValue;
        this.receiptProductsLabel = receiptProductsLabel;
        this.totalPrice = totalPrice;
        this.usedBonusesValue = usedBonusesValue;
        this.discountPromoTitle = titles[0];
        this.discountPromocodeTitle = titles[1];
        this.deliveryTitle = titles[2];
        this.usedBonusesTitle = titles[3];
        this.totalTitle = titles[4];
        this.bonusesTitle = titles[5];
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOrderDetailBinding bind(@NonNull View rootView) {
        // Each lookup stores its id in id before the search, and each non-null result opens the
        // next level. Falling out of any level therefore reaches the throw below with id naming
        // the view that was missing. Lookup order, not field order, decides which missing id is
        // reported first.
        int id = R.id.bonuses_price;
        TextView bonusesPrice = ViewBindings.findChildViewById(rootView, id);
        if (bonusesPrice != null) {
            id = R.id.discount_promo_price;
            TextView discountPromoPrice = ViewBindings.findChildViewById(rootView, id);
            if (discountPromoPrice != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.receipt_preliminary_value;
                        TextView receiptPreliminaryValue = ViewBindings.findChildViewById(rootView, id);
                        if (receiptPreliminaryValue != null) {
                            id = R.id.receipt_products_label;
                            TextView receiptProductsLabel = ViewBindings.findChildViewById(rootView, id);
                            if (receiptProductsLabel != null) {
                                id = R.id.total_price;
                                TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
                                if (totalPrice != null) {
                                    id = R.id.used_bonuses_value;
                                    TextView usedBonusesValue = ViewBindings.findChildViewById(rootView, id);
                                    if (usedBonusesValue != null) {
                                        id = R.id.delivery_price;
                                        TextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
                                        if (deliveryPrice != null) {
                                            id = R.id.discount_auto_order_price;
                                            TextView discountAutoOrderPrice = ViewBindings.findChildViewById(rootView, id);
                                            if (discountAutoOrderPrice != null) {
                                                id = R.id.discount_promocode_price;
                                                TextView discountPromocodePrice = ViewBindings.findChildViewById(rootView, id);
                                                if (discountPromocodePrice != null) {
                                                    id = R.id.content_container;
                                                    View contentContainer = ViewBindings.findChildViewById(rootView, id);
                                                    // When the container is missing, id keeps
                                                    // content_container, so that is the id reported.
                                                    // Otherwise id moves to discount_auto_order_title,
                                                    // which is then reported only if that title is
                                                    // missing. With both missing, the container's id
                                                    // wins.
                                                    id = contentContainer == null ? id : R.id.discount_auto_order_title;
                                                    // The title is looked up even when the container is
                                                    // already missing; its result is then unused,
                                                    // because the check below needs both.
                                                    TextView discountAutoOrderTitle = ViewBindings.findChildViewById(rootView, R.id.discount_auto_order_title);
                                                    if (contentContainer != null && discountAutoOrderTitle != null) {
                                                        // The six titles share one loop, and titleIds' order
                                                        // must match the order in which the constructor
                                                        // reads titles. A missing title stops the loop with
                                                        // id on that title, so every later slot stays null,
                                                        // the last one included.
                                                        TextView[] titles = new TextView[6];
                                                        int[] titleIds = {R.id.discount_promo_title, R.id.discount_promocode_title, R.id.delivery_title, R.id.used_bonuses_title, R.id.total_title, R.id.bonuses_title};
                                                        for (int i = 0; i < titles.length; i++) {
                                                            id = titleIds[i];
                                                            titles[i] = ViewBindings.findChildViewById(rootView, id);
                                                            if (titles[i] == null) break;
                                                        }
                                                        // Checking only the last slot is enough, because it
                                                        // is filled only when the loop ran to the end
                                                        // without a null. For example, a missing
                                                        // delivery_title breaks at index 2 and leaves index
                                                        // 5 null, so control falls through to the throw with
                                                        // id set to delivery_title.
                                                        if (titles[titles.length - 1] != null) {
                                                            return new ViewOrderDetailBinding(rootView, bonusesPrice, deliveryPrice, discountAutoOrderPrice,
                                                                discountPromoPrice, discountPromocodePrice, divider, progressBar, receiptPreliminaryValue,
                                                                receiptProductsLabel, totalPrice, usedBonusesValue, contentContainer, discountAutoOrderTitle, titles);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed level; rootView's resources turn the remembered id into its name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
