/*
 * Binds the select-data view: inflate puts the select_data layout straight into the given parent,
 * and bind then finds the icon, selected-text and title views among that parent's children. The
 * parent itself is kept as the root. If any of the three views is missing, bind throws an
 * exception that names the first missing id.
 */
package cartbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.beldador.R;

/** View binding of layout/select_data.xml (a merge layout, SelectDataView's), written by hand in the generated form. */
public final class SelectDataBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView selectedText;

    @NonNull
    public final TextView title;

    private SelectDataBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull TextView selectedText,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.selectedText = selectedText;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectDataBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, inflate attaches the layout's views to parent. That is why bind
        // receives parent and not a separate inflated root.
        inflater.inflate(R.layout.select_data, parent);
        return bind(parent);
    }

    @NonNull
    public static SelectDataBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when the code drops out of the nested ifs it
        // holds the id of the first view that was not found.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.selectedText;
            TextView selectedText = ViewBindings.findChildViewById(rootView, id);
            if (selectedText != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    return new SelectDataBinding(rootView, icon, selectedText, title);
                }
            }
        }
        // getResourceName gives the full resource name. For example, if icon and selectedText are
        // found but title is not, the message ends in the title id's "package:id/title" name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
