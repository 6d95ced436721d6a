/*
 * Binds a ConstraintLayout root and two divider views. The root is stored explicitly and returned
 * by getRoot(), so it does not depend on where the dividers sit in the view hierarchy.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBindings implements ViewBinding {

    public final ConstraintLayout root;
    public final View topDivider;
    public final View bottomDivider;

    public ToolbarBindings(ConstraintLayout root,
                           View topDivider,
                           View bottomDivider) {
        this.root = root;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
