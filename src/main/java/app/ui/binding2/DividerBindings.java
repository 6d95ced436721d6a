/*
 * Holds two plain views and stores no root. getRoot() therefore returns the top view's current
 * parent, which is null while that view is detached.
 */
package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DividerBindings implements ViewBinding {

    public final View topView;
    public final View bottomView;

    public DividerBindings(View topView,
                           View bottomView) {
        this.topView = topView;
        this.bottomView = bottomView;
    }

    @Override
    public View getRoot() {
        return (View) topView.getParent();
    }
}
