/*
 * Binds two text views under a root, found by the title_view and second_view ids, and also
 * requires a menu_view child to be present. The root is not stored; getRoot returns the first text
 * view's parent.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

public final class TextPairBinding implements ViewBinding {


    public final TextView firstTextView;


    public final TextView secondTextView;

    public TextPairBinding(TextView firstTextView, TextView secondTextView) {
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }


    /**
     * All three lookups must succeed. The menu view only decides success and is not kept, so a
     * layout without it fails even when both texts exist. The error names the first missing id in
     * the order title_view, second_view, menu_view.
     */
    public static TextPairBinding bind(View rootView) {
        int id = R.id.title_view;
        TextView firstTextView = ViewBindings.findChildViewById(rootView, R.id.title_view);
        if (firstTextView != null) {
            id = R.id.second_view;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, R.id.second_view);
            if (secondTextView != null) {
                id = R.id.menu_view;
                View menuView = ViewBindings.findChildViewById(rootView, R.id.menu_view);
                if (menuView != null) {
                    return new TextPairBinding(firstTextView, secondTextView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public View getRoot() {
        return (View) firstTextView.getParent();
    }
}
