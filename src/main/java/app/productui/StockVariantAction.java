/*
 * Runs one of three click actions chosen by the middle constructor argument, with f$0 and f$1
 * typed per kind. The actions are raising a product's selected count, opening bonuses, or passing
 * a view to a function.
 */
package app.productui;

import android.view.View;

import app.checkout.BonusesDelegate;
import app.order3.ButtonItem;
import app.product5.ProductBase;

import a8.l_2;
import a8.q_2;

import N7.p_2;

import ru.teldevex.base_product.variants_dialog.product_variants_list.view.ProductAddedToStockView;

public final class StockVariantAction implements a8.a_2 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    /**
     * The kind sits between the two targets here, unlike the other action classes, whose kind
     * comes first.
     */
    public StockVariantAction(Object obj, int i, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final Object invoke() {
        p_2 action;
        switch (this.$r8$classId) {
            case 0:
                ProductAddedToStockView stockView = (ProductAddedToStockView) this.f$0;
                ProductBase product = stockView.getProduct();
                Integer productId;
                if (product != null) {
                    productId = product.id;
                } else {
                    productId = null;
                }
                Integer count = null;
                // The product is read a second time for the count, and the callback fires only
                // when both reads see a product with an id. A product with selectedCount 2 and id
                // 7 yields (7, 3).
                ProductBase product2 = stockView.getProduct();
                if (product2 != null) {
                    count = product2.selectedCount + 1;
                }
                if (productId != null && count != null) {
                    ((a8.p_2) this.f$1).invoke(productId, count);
                }
                action = p_2.a;
                break;
            case 1:
                ButtonItem.BonusesButtonItem item = (ButtonItem.BonusesButtonItem) this.f$0;
                int bonuses = item.bonuses;
                // With zero or negative bonuses the click is ignored.
                if (bonuses <= 0) {
                    action = p_2.a;
                } else {
                    q_2<Integer, Integer, Integer, p_2> onBonusesClick = ((BonusesDelegate) this.f$1).onBonusesClick;
                    Integer usedBonuses = item.usedBonuses;
                    int maxBonuses = item.maxBonuses;
                    // A non-positive maximum is passed on as null
                    onBonusesClick.f(bonuses, usedBonuses, maxBonuses > 0 ? Integer.valueOf(maxBonuses) : null);
                    action = p_2.a;
                }
                break;
            // Kind 2 and any unlisted kind pass the view in f$1 to the function in f$0.
            default:
                l_2 token = (l_2) this.f$0;
                View view = (View) this.f$1;
                token.invoke(view);
                action = p_2.a;
                break;
        }
        return action;
    }
}
