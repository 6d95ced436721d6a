/*
 * Binds the title layout's single text view to the root it is given, throwing a
 * NullPointerException with the resource name when that child is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.R;

/** Binding of view_title (a merge layout inside TitleView): the title text. */
public final class ViewTitleBinding implements ViewBinding {

    private final View rootView;

    public final TextView titleText;

    private ViewTitleBinding(View rootView, TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * With only one lookup, the failure check sits inline; the root itself is never checked or
     * cast.
     */
    public static ViewTitleBinding bind(View rootView) {
        int id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ViewTitleBinding(rootView, titleText);
    }
}
