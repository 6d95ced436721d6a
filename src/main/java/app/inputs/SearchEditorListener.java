/*
 * Editor-action listener that passes the search field's text to onSearch for action IDs 5 and 6,
 * but only when that text is not empty.
 */
package app.inputs;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import ru.teldevex.petshop.core_ui.input_views.SearchInputView;

public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final SearchInputView view;
    public final Function1 onSearch;
    public SearchEditorListener(SearchInputView view, Function1 onSearch) {
        this.view = view;
        this.onSearch = onSearch;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        String joined = String.valueOf(this.view.binding.editText.getText());
        // Empty text skips the callback for every action ID, and so does a null onSearch.
        if (joined.length() > 0) {
            boolean flag = (actionId == 6 || actionId == 5);
            if (flag && this.onSearch != null)
                this.onSearch.invoke(joined);
        }
        // Each path returns false, so the event is never consumed and the default handling still
        // runs after a search.
        return false;
    }
}
