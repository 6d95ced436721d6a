package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Constructor takes the image first even though the text field is declared first.
 */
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
}
