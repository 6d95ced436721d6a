/*
 * Calls ProductTabs.TabItem with the stored toolbar menu, flag and a8.a_2 action each time invoke
 * runs, adding the Y.i_2 argument and flags taken from changed.
 */
package app.compose.renderers;

import D0.J_2;
import app.productdetail.tabs.ToolbarMenu;

public final class ToolbarRenderer implements a8.p_2 {

    public final ToolbarMenu toolbarMenu;
    public final boolean flag;
    public final a8.a_2 action;
    public final int changed;

    public ToolbarRenderer(ToolbarMenu toolbarMenu, boolean flag, a8.a_2 action, int changed) {
        this.toolbarMenu = toolbarMenu;
        this.flag = flag;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y.i_2 composer = (Y.i_2) composerArg;
        ((Integer) changedArg).intValue();
        // The flags always have the lowest bit set: 8 becomes 9, and the Integer argument is
        // ignored.
        int updatedFlags = J_2.g(this.changed | 1);
        ProductTabs.TabItem(this.toolbarMenu, this.flag, this.action, composer, updatedFlags);
        return N7.p_2.a;
    }
}
