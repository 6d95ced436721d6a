/*
 * Inflates one list row whose root is a ConstraintLayout, checks that it contains the required
 * OrderArtefactView, and then holds both. The row is created for a RecyclerView but not added to
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.core_ui.order.OrderArtefactView;

public final class OrderArtefactBinding implements ViewBinding {

    public final OrderArtefactView artefactView;
    public final ConstraintLayout rootLayout;

    public OrderArtefactBinding(ConstraintLayout constraintLayout, OrderArtefactView orderArtefactView) {
        this.rootLayout = constraintLayout;
        this.artefactView = orderArtefactView;
    }

    public static OrderArtefactBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // attachToRoot is false, so recyclerView only supplies layout params and inflate returns
        // the row's own root, which is cast to ConstraintLayout below.
        View inflate = layoutInflater.inflate(2131493102, recyclerView, false);
        OrderArtefactView orderArtefactView = (OrderArtefactView) ViewBindings.findChildViewById(inflate, 2131296996);
        if (orderArtefactView != null) {
            return new OrderArtefactBinding((ConstraintLayout) inflate, orderArtefactView);
        }
        // A missing child fails at once, with the resource name of id 2131296996 in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131296996)));
    }

    @Override
    public View getRoot() {
        return (View) artefactView.getParent();
    }
}
