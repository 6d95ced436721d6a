/*
 * Groups the views of a products filter screen into final fields that the constructor sets once:
 * the root layout, a list, a selected-chips view and an apply button.
 */
package filterbinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.teldevex.petshop.core_ui.BaseButton;
import ru.teldevex.petshop.feature_products_filters.views.ChipSelectedView;

public final class ProductsFilterBinding implements D2.a_2 {

    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    public final ChipSelectedView chipSelectedView;

    public final BaseButton applyButton;

    /**
     * No argument is checked, so a null passed here stays null in its field.
     */
    public ProductsFilterBinding(
            ConstraintLayout root,
            RecyclerView recyclerView,
            ChipSelectedView chipSelectedView,
            BaseButton applyButton
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.chipSelectedView = chipSelectedView;
        this.applyButton = applyButton;
    }

}
