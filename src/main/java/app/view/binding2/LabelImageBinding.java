/*
 * Inflates the label_image layout into a parent and keeps its icon and text children. getRoot is
 * not stored; it is worked out from the text view's parent.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;

public final class LabelImageBinding implements ViewBinding {

    public final TextView textView;

    public final ImageView imageView;

    public LabelImageBinding(ImageView imageView, TextView textView) {
        this.textView = textView;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return (View) textView.getParent();
    }

    /** Inflates layout label_image (core_ui/product/BonusesView's icon and text) into [parent]. */
    public static LabelImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent is required: the inflated content is attached to it and both lookups run on
        // it. A missing id leaves the matching field null.
        inflater.inflate(ru.teldevex.petshop.R.layout.label_image, parent);
        return new LabelImageBinding(parent.findViewById(ru.teldevex.petshop.R.id.labelImageIcon),
                parent.findViewById(ru.teldevex.petshop.R.id.labelImageText));
    }
}
