package app.ui.screens;

import android.view.View;

import views.ResourcesProvider;

/**
 * Shows the shadow of the given view once the content is scrolled away from the top.
 */
public final class ScrollShadowListener implements View.OnScrollChangeListener {
    public final View shadowView;

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View shadowView = this.shadowView;
        if (shadowView != null) {
            // The shadow shows only when scrollY is nonzero, so any offset from the top counts. A
            // null shadow view turns the listener into a no-op.
            ResourcesProvider.setShadowVisible(shadowView, scrollY != 0);
        }
    }

    public ScrollShadowListener(View view) {
        this.shadowView = view;
    }
}
