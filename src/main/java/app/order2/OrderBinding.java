/*
 * Holds the views of an order screen. It has a CrossfadeView root plus nested bindings for a
 * button card, an image pair and the order details, all set once by the constructor.
 */
package app.order2;

import app.ui.binding.ImagePairBinding;

import app.view.binding2.ButtonCardBinding;

import ru.teldevex.roboswag.views.CrossfadeView;

public final class OrderBinding implements D2.a_2 {

    /**
     * This is the only field that holds a view directly. The other three hold nested bindings.
     */
    public final CrossfadeView root;

    public final ButtonCardBinding buttonCard;

    public final ImagePairBinding imagePair;

    public final OrderDetailBinding orderDetail;

    public OrderBinding(CrossfadeView crossfadeView, ButtonCardBinding buttonCardBinding, ImagePairBinding imagePairBinding, OrderDetailBinding orderDetailBinding) {
        this.root = crossfadeView;
        this.buttonCard = buttonCardBinding;
        this.imagePair = imagePairBinding;
        this.orderDetail = orderDetailBinding;
    }
}
