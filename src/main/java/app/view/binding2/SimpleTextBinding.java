/*
 * Keeps the given text view and returns it as the root, so the text view itself is what gets
 * attached to a container.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

public final class SimpleTextBinding implements ViewBinding {


    public final TextView textView;


    public SimpleTextBinding(View view, TextView textView) {
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return textView;
    }
}
