/*
 * Holds the views of the order form's selector row: the ConstraintLayout root, the error view for
 * an empty field, and the selector itself. getRoot returns the root.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.teldevex.petshop.beldador.presentation.view.OrderFormBlockErrorView;
import ru.teldevex.petshop.beldador.presentation.view.OrderFormSelectorView;

/** ViewBinding of order_form_selector (the order form's notification row, OrderFormSelectorDelegate's), written by hand in the generated form. */
public final class SelectorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final OrderFormBlockErrorView emptyFieldError;
    public final OrderFormSelectorView selector;

    /**
     * No bind method exists here, so whoever inflates the layout must pass in all three views
     * itself.
     */
    public SelectorBinding(ConstraintLayout rootView, OrderFormBlockErrorView emptyFieldError, OrderFormSelectorView selector) {
        this.rootView = rootView;
        this.emptyFieldError = emptyFieldError;
        this.selector = selector;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
