package filterbinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import ru.teldevex.petshop.core_ui.hints.HintView;
import ru.teldevex.petshop.feature_products_filters.views.ChipsChoiceView;

/**
 * Holds one property filter's root, chips chooser, hint and group. The references are final and
 * set once.
 */
public final class PropertyFilterBinding implements D2.a_2 {

    public final ConstraintLayout root;

    public final ChipsChoiceView chipsChoiceView;

    public final HintView hintView;

    public final Group group;

    /**
     * Arguments are stored unchanged; there are no null or type checks.
     */
    public PropertyFilterBinding(
            ConstraintLayout root,
            ChipsChoiceView chipsChoiceView,
            HintView hintView,
            Group group
    ) {
        this.root = root;
        this.chipsChoiceView = chipsChoiceView;
        this.hintView = hintView;
        this.group = group;
    }
}
