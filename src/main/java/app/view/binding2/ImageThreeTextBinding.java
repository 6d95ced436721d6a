/*
 * Binds a root view to an icon and three text views: a title, a main text and a hint, found by the
 * selector ids. bind searches for them in that order inside a labeled block and returns the
 * binding only when all four exist. Any null breaks out to the error path, which turns the failing
 * id into a resource name.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageThreeTextBinding implements ViewBinding {

    public final View rootView;

    public final ImageView imageView;

    public final TextView selectorTitle;

    public final TextView selectorText;

    public final TextView selectorHintText;

    public ImageThreeTextBinding(View view, ImageView imageView,
                                 TextView selectorTitle, TextView selectorText, TextView selectorHintText) {
        this.rootView = view;
        this.imageView = imageView;
        this.selectorTitle = selectorTitle;
        this.selectorText = selectorText;
        this.selectorHintText = selectorHintText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Example: if selector_icon and selector_title are found but selector_text is not, the break
     * leaves id at selector_text. The exception then names that view, and selector_hint_text is
     * never searched.
     */
    public static ImageThreeTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.selector_icon;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.selector_title;
            TextView selectorTitle = ViewBindings.findChildViewById(rootView, id);
            if (selectorTitle == null) {
                break missingId;
            }
            id = R.id.selector_text;
            TextView selectorText = ViewBindings.findChildViewById(rootView, id);
            if (selectorText == null) {
                break missingId;
            }
            id = R.id.selector_hint_text;
            TextView selectorHintText = ViewBindings.findChildViewById(rootView, id);
            if (selectorHintText == null) {
                break missingId;
            }
            return new ImageThreeTextBinding(rootView, imageView, selectorTitle, selectorText, selectorHintText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
