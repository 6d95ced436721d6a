/*
 * View binding whose ConstraintLayout root holds two nested bindings, a cart receipt and a frame
 * title, rather than individual views. getRoot returns the layout given to the constructor.
 */
package app.ui.bindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.binding2.FrameTitleBinding;

import cart.CartReceiptBinding;

public final class ConstraintBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final CartReceiptBinding cartReceipt;

    public final FrameTitleBinding frameTitle;

    public ConstraintBinding(ConstraintLayout constraintLayout, CartReceiptBinding cartReceiptBinding, FrameTitleBinding frameTitleBinding) {
        this.root = constraintLayout;
        this.cartReceipt = cartReceiptBinding;
        this.frameTitle = frameTitleBinding;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
