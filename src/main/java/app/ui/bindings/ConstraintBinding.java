package app.ui.bindings;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.binding2.FrameTitleBinding;

import cart.CartReceiptBinding;

/**
 * Holds a ConstraintLayout root and the two nested bindings, the receipt and the title frame,
 * built from that same layout.
 */
public final class ConstraintBinding implements D2.a_2 {

    public final ConstraintLayout root;

    public final CartReceiptBinding cartReceipt;

    public final FrameTitleBinding frameTitle;

    public ConstraintBinding(ConstraintLayout constraintLayout, CartReceiptBinding cartReceiptBinding, FrameTitleBinding frameTitleBinding) {
        this.root = constraintLayout;
        this.cartReceipt = cartReceiptBinding;
        this.frameTitle = frameTitleBinding;
    }
}
