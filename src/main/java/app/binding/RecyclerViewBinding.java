/*
 * Groups a ConstraintLayout root with its BottomFadingRecyclerView, BaseButton and
 * SearchInputView, and returns the root through ViewBinding.getRoot.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.teldevex.petshop.core_ui.BaseButton;
import ru.teldevex.petshop.core_ui.BottomFadingRecyclerView;
import ru.teldevex.petshop.core_ui.input_views.SearchInputView;

public final class RecyclerViewBinding implements ViewBinding {

    public final BaseButton actionButton;
    public final BottomFadingRecyclerView recyclerView;
    public final ConstraintLayout root;
    public final SearchInputView searchInput;

    /**
     * Arguments come in a different order from the field declarations: list, button, search input,
     * then root last, and callers must pass them in this order.
     */
    public RecyclerViewBinding(BottomFadingRecyclerView recyclerView, BaseButton actionButton, SearchInputView searchInputView, ConstraintLayout root) {
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.searchInput = searchInputView;
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
