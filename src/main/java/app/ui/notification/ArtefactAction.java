/*
 * Runs one of three click actions, chosen by variant, on a receiver and argument whose expected
 * types depend on that variant. The constructor takes the receiver first, then the variant, then
 * the argument.
 */
package app.ui.notification;

import Y.l1_2;

import app.cart6.CartProductCardActions;

import app.order.OrderPaymentItem;

import app.parcel.PaymentTypeAction;

import app.product5.ProductBase;

import app.profile.ProfileAddress;

import ru.teldevex.petshop.core_ui.order.OrderArtefactView;

public final class ArtefactAction implements a8.a_2 {
    public final int variant;
    public final Object receiver;
    public final Object argument;

    public ArtefactAction(Object obj, int i, Object obj2) {
        this.variant = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (this.variant) {
            case 0:
                int stable = OrderArtefactView.$stable;
                ((a8.l_2) obj2).invoke((ProfileAddress) obj);
                return N7.p_2.a;
            // The argument must be an OrderPaymentItem, and only its payment field goes into the
            // new PaymentTypeClick event.
            case 1:
                ((a8.l_2) obj2).invoke(new PaymentTypeAction.PaymentTypeClick(((OrderPaymentItem) obj).payment));
                return N7.p_2.a;
            // Any variant other than 0 or 1 treats the receiver as CartProductCardActions and the
            // argument as an l1_2 whose value is a ProductBase. Only that product's id reaches
            // onAddMoreClick.
            default:
                ((CartProductCardActions) obj2).onAddMoreClick.invoke(((ProductBase) ((l1_2) obj).getValue()).id);
                return N7.p_2.a;
        }
    }
}
