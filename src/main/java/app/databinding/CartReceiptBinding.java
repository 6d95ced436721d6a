/*
 * Wraps the order_form_receipt layout. inflate builds the view tree and passes it to bind, which
 * finds the single receipt view under the root, or throws an exception naming that id's resource.
 * The result holds the root as a FrameLayout together with the receipt view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.beldador.presentation.view.CartReceiptView;

/** ViewBinding of order_form_receipt (the order form's receipt row, CartReceiptDelegate's), written by hand in the generated form. */
public final class CartReceiptBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CartReceiptView receipt;

    public CartReceiptBinding(FrameLayout rootView, CartReceiptView receipt) {
        this.rootView = rootView;
        this.receipt = receipt;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CartReceiptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to the parent by hand only when asked. With attachToParent
        // true, a null parent fails at addView.
        View root = inflater.inflate(app.R.layout.order_form_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CartReceiptBinding bind(View rootView) {
        int id = app.R.id.receipt;
        CartReceiptView receipt = ViewBindings.findChildViewById(rootView, id);
        if (receipt != null) {
            // Unchecked cast: if the root is not a FrameLayout, this throws a ClassCastException.
            return new CartReceiptBinding((FrameLayout) rootView, receipt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
