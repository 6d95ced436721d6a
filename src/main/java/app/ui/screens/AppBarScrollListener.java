/*
 * Turns the app bar shadow of a BaseTopBarFragment on or off at each scroll callback, showing it
 * whenever the RecyclerView can still scroll toward its top.
 */
package app.ui.screens;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import views.ResourcesProvider;

/**
 * Shows the app bar shadow while the list can still be scrolled up.
 */
public final class AppBarScrollListener implements View.OnScrollChangeListener {
    public final BaseTopBarFragment fragment;
    public final RecyclerView recyclerView;

    public AppBarScrollListener(BaseTopBarFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The layout is read from the fragment on each call, and a null layout skips the update.
        // The offsets passed in are ignored; canScrollVertically(-1) is used instead, which is
        // false only when the list is at its top.
        AppBarLayout appBarLayout = this.fragment.appBarLayout;
        if (appBarLayout != null) {
            ResourcesProvider.setShadowVisible(appBarLayout, this.recyclerView.canScrollVertically(-1));
        }
    }
}
