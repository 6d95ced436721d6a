/*
 * Animator listener for the end of a menu animation that was not cancelled. It first swaps in any
 * pending menu recorded in the bar's j0 field. It then hands the menu view, position and animate
 * flag to bar.C, telling it whether the menu was replaced.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuAnimationListener extends AnimatorListenerAdapter {
    public final boolean animate;
    public final BottomAppBar bar;
    /**
     * Android calls onAnimationEnd after onAnimationCancel as well, so this flag is what keeps a
     * cancelled animation from applying menu changes.
     */
    public boolean cancelled;
    public final int menuPosition;
    public final ActionMenuView menuView;

    public MenuAnimationListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int menuPosition, boolean animate) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.menuPosition = menuPosition;
        this.animate = animate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            BottomAppBar bottomAppBar = this.bar;
            int pendingMenu = bottomAppBar.j0;
            boolean menuChanged = pendingMenu != 0;
            if (pendingMenu != 0) {
                // j0 is reset to 0 before n runs, so a nonzero value is applied once and not again
                // by a later end.
                bottomAppBar.j0 = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.n(pendingMenu);
            }
            BottomAppBar barView = this.bar;
            ActionMenuView actionMenuView = this.menuView;
            barView.C(actionMenuView, this.menuPosition, this.animate, menuChanged);
        }
    }
}
