/*
 * On each scroll change, checks whether the coordinator layout's recycler can still scroll up,
 * reports whether it is at the top, and may animate the top bar offset.
 */
package ui.scroll;

import android.view.View;

import a8.l_2;

import ru.teldevex.base_product.NestedCoordinatorLayout;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final NestedCoordinatorLayout coordinatorLayout;

    public ScrollChangeListener(NestedCoordinatorLayout coordinatorLayout) {
        super();
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        NestedCoordinatorLayout layout = coordinatorLayout;
        boolean overlapTopBar = false;
        View recycler = layout.recyclerView;
        if (recycler != null) {
            // canScrollVertically(-1) is true while content remains above; a null recycler counts
            // as being at the top.
            overlapTopBar = recycler.canScrollVertically(-1);
        }

        l_2 listener = layout.scrollUpListener;
        if (listener != null) {
            listener.invoke(!overlapTopBar);
        }
        // The animation runs only at the top, with a nonzero offset and a negative last scroll
        // delta such as -12.
        if (!overlapTopBar && layout.verticalOffset != 0 && layout.lastScrollDy < 0) {
            layout.animateTopBarOffset();
        }
    }
}
