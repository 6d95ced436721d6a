/*
 * Wraps one text view that is both the binding's only field and the root returned by getRoot.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import android.widget.TextView;

public final class SingleTextBinding implements ViewBinding {


    public final TextView textView;

    public SingleTextBinding(TextView textView) {
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return textView;
    }
}
