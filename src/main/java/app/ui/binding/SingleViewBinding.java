/*
 * Wraps any one view so it can be used where a ViewBinding is needed; getRoot returns that view as
 * given.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SingleViewBinding implements ViewBinding {

    public final View rootView;

    public SingleViewBinding(View view) {
        this.rootView = view;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
