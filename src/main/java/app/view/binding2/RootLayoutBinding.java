package app.view.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Wraps a single ConstraintLayout root.
 */
public final class RootLayoutBinding implements bindings.Binding {


    public final ConstraintLayout rootView;

    public RootLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

}
