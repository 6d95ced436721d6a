/*
 * Keeps the text view it is given and uses that same text view as the binding's root.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearTextBinding implements ViewBinding {

    public final TextView textView;

    public LinearTextBinding(LinearLayout layout, TextView textView) {
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return textView;
    }
}
