/*
 * Wraps one ConstraintLayout as a binding. CompositeBinding also takes its root from here, through
 * its first part.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootLayoutBinding implements ViewBinding {


    public final ConstraintLayout rootView;

    public RootLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
