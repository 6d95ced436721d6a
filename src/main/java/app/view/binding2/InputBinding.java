/*
 * Holds a root view, an edit text that may be null, and a text view, and offers two ways to build
 * them. inflate adds the start_hint_input_view content into the parent and finds the edit text,
 * then the hint text. It builds the binding through the two-argument constructor, where the edit
 * text also serves as the root.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class InputBinding implements ViewBinding {


    public final View rootView;

    public final EditText editText;

    public final TextView textView;


    /**
     * This form sets editText to null and keeps the title view as textView. Code that reads
     * editText must handle null for bindings built this way.
     */
    public InputBinding(LinearLayout rootView,
                        TextView titleView,
                        TextView labelView,
                        TextView valueView) {
        this.rootView = rootView;
        this.editText = null;
        this.textView = titleView;

    }

    public InputBinding(EditText rootView, TextView titleView) {
        this.rootView = rootView;
        this.editText = rootView;
        this.textView = titleView;

    }

    /** Inflates start_hint_input_view (a merge layout) into [parent] and binds its edit text and hint. */
    public static InputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        inflater.inflate(R.layout.start_hint_input_view, parent);
        int id = R.id.start_hint_edit_text;
        EditText editText = androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
        if (editText != null) {
            id = R.id.start_hint_text;
            TextView textView = androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
            if (textView != null) {
                return new InputBinding(editText, textView);
            }
        }
        // The resource name comes from the parent's resources. id still holds the id whose lookup
        // returned null.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
