/*
 * View binding for a ConstraintLayout holding three TextViews, stored in constructor order as
 * first, second and third. All three share a type, so swapping arguments compiles but binds the
 * wrong view to a field.
 */
package app.ui.bindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    public TextBinding(ConstraintLayout constraintLayout, TextView textView, TextView secondText, TextView thirdText) {
        this.root = constraintLayout;
        this.firstTextView = textView;
        this.secondTextView = secondText;
        this.thirdTextView = thirdText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
