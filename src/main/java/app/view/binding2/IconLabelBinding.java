/*
 * Inflates the icon_label layout into a parent, then binds the parent as the root together with
 * the image and text found inside it.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class IconLabelBinding implements ViewBinding {


    public final ImageView imageView;


    public final TextView textView;


    public final View rootView;


    public IconLabelBinding(View rootView, ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates layout icon_label into [parent] (its root). */
    public static IconLabelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With a non-null parent, this call attaches the inflated content, and both children are
        // then searched for under the parent. A missing id stores null in its field. A null parent
        // ends in a NullPointerException at the lookups.
        inflater.inflate(ru.teldevex.petshop.R.layout.icon_label, parent);
        return new IconLabelBinding(parent, parent.findViewById(ru.teldevex.petshop.R.id.iconLabelImage),
                parent.findViewById(ru.teldevex.petshop.R.id.iconLabelText));
    }
}
