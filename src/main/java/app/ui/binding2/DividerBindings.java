package app.ui.binding2;

import android.view.View;

import D2.a_2;

/**
 * Holds top and bottom views.
 */
public final class DividerBindings implements a_2 {

    public final View topView;
    public final View bottomView;

    public DividerBindings(View topView,
                           View bottomView) {
        this.topView = topView;
        this.bottomView = bottomView;
    }
}
