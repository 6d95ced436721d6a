/*
 * Click action that routes to one of four handlers by kind: a login help event plus an optional
 * callback, a product view click, an order card click, or a category selection. Target and payload
 * are stored as plain Objects and cast inside invoke, so the pair given to the constructor must
 * match the kind, or invoke throws ClassCastException.
 */
package actions;

import app.ui.state.CategoryState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import login.LoginEvent;

import orders.OrderCard;

import platform.ActionCallback;

import app.product5.ProductItem;

import ru.teldevex.petshop.core_ui.product.ProductView;

import checkout.model.UpcomingOrder;

public final class MultiAction implements Function0 {
    public final int kind;

    public final Object target;

    public final Object payload;

    public MultiAction(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;

        Object payload = this.payload;
        Object target = this.target;

        switch (kind) {
            case 0:
                LoginEvent.OnHelpButtonClick event = LoginEvent.OnHelpButtonClick.instance;
                ((Function1) target).invoke(event);
                // A null callback is allowed, and the help event has already been sent before this
                // check.
                ActionCallback emitter = (ActionCallback) payload;
                if (emitter != null) {
                    emitter.call();
                    break;
                }
                break;
            case 1:
                ProductView view = (ProductView) target;
                ProductItem clickItem = (ProductItem) payload;

                // Only the product inside the ProductItem is passed on, not the item wrapper.
                view.onClick.invoke(clickItem.product);
                break;
            case 2:
                OrderCard card = (OrderCard) target;
                UpcomingOrder order = (UpcomingOrder) payload;

                card.onOrderClick.invoke(order);
                break;
            // Any kind above 2 lands here, and the category id is read from the state at click
            // time, not when the action was built.
            default:
                CategoryState state = (CategoryState) payload;
                Integer categoryId = state.categoryId;

                Function1 callback = (Function1) target;
                callback.invoke(categoryId);
                break;
        }

        return Unit.INSTANCE;
    }
}
