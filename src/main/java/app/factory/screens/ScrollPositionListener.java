/*
 * On each scroll of the attached view, finds an Anchor item in the OrderFragment's address list.
 * It sends SheetAction.Dismiss to the fragment's view model unless that item's position passes a
 * check built from the layout manager. It also sets the top bar's shadow from whether the view can
 * still scroll up.
 */
package app.factory.screens;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import addresses.AddressListAdapter;
import addresses.AddressListItem;

import app.views.ResourcesProvider;

import g8.f_2;

import h8.l_2;

import O7.x_2;

import ru.teldevex.petshop.core_ui.top_bar.TopBar;

public final class ScrollPositionListener implements View.OnScrollChangeListener {
    public final LinearLayoutManager layoutManager;
    public final OrderFragment screen;

    public ScrollPositionListener(OrderFragment screen, LinearLayoutManager linearLayoutManager) {
        this.screen = screen;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        l_2<Object>[] kPropertyArr = OrderFragment.delegatedProperties;
        OrderFragment orderFragment = screen;
        // The adapter comes from the fragment's second delegated property. The full item list is
        // kept so that the index computed below is an adapter position, not a position in the
        // filtered list of anchors.
        List items = ((AddressListAdapter) orderFragment.listAdapterDelegate.getValue(orderFragment, OrderFragment.delegatedProperties[1])).getItems();
        ArrayList arrayList = new ArrayList();
        for (Object item : items) {
            if (item instanceof AddressListItem.Anchor) {
                arrayList.add(item);
            }
        }
        Object obj = x_2.g0(arrayList);

        // indexOf gives the anchor's position in the full list, so items Header, Anchor, Row give
        // 1. When x_2.g0 yields null the value stays null and the dismiss below always runs.
        Integer numValueOf = obj != null ? Integer.valueOf(items.indexOf(obj)) : null;
        LinearLayoutManager linearLayoutManager = layoutManager;
        f_2 intProgression = new f_2(linearLayoutManager.W0(), linearLayoutManager.X0(), 1);
        if (numValueOf == null || !intProgression.l(numValueOf.intValue())) {
            orderFragment.getOrderViewModel().handleAction(SheetAction.Dismiss.INSTANCE);
        }
        TopBar topBar = orderFragment.topBar;
        if (topBar != null) {
            // canScrollVertically(-1) is true while the content is scrolled away from its top, so
            // the shadow is hidden only at the very top. The shadow step is skipped when topBar is
            // null.
            ResourcesProvider.setShadowVisible(topBar, view.canScrollVertically(-1));
        }
    }
}
