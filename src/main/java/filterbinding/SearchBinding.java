/*
 * Carries the views of a search screen: a FrameLayout root, a result list, a search input, an
 * apply button and an empty-state text. Each is kept exactly as passed to the constructor.
 */
package filterbinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.teldevex.petshop.core_ui.BaseButton;
import ru.teldevex.petshop.core_ui.input_views.SearchInputView;

public final class SearchBinding implements D2.a_2 {

    public final FrameLayout root;

    public final RecyclerView recyclerView;

    public final SearchInputView searchInput;

    public final BaseButton applyButton;

    public final TextView emptyText;

    /**
     * Arguments are stored without checks, so callers pass views they have already found in the
     * layout.
     */
    public SearchBinding(
            FrameLayout root,
            RecyclerView recyclerView,
            SearchInputView searchInput,
            BaseButton applyButton,
            TextView emptyText
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.applyButton = applyButton;
        this.emptyText = emptyText;
    }
}
