package app.ui.binding;

import android.view.View;

import D2.a_2;

/**
 * Binding that holds only its root view.
 */
public final class SingleViewBinding implements a_2 {

    public final View rootView;

    public SingleViewBinding(View view) {
        this.rootView = view;
    }
}
