package filterbinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.teldevex.petshop.feature_products_filters.views.RangeChoiceView;

/**
 * Holds a range filter's root and range chooser. Both are final, set once.
 */
public final class RangeFilterBinding implements D2.a_2 {

    public final ConstraintLayout root;

    public final RangeChoiceView rangeChoiceView;

    public RangeFilterBinding(
            ConstraintLayout root,
            RangeChoiceView rangeChoiceView
    ) {
        this.root = root;
        this.rangeChoiceView = rangeChoiceView;
    }
}
