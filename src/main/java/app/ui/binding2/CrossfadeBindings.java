/*
 * Groups the views of a screen whose root is a CrossfadeView: a bottom button, a content frame, a
 * RecyclerView with its SwipeRefreshLayout, and a nested header binding. The constructor sets all
 * six references once. getRoot() returns the CrossfadeView, and the other views are reached
 * through these fields rather than by lookup.
 */
package app.ui.binding2;

import android.view.View;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.teldevex.petshop.feature_order.presentation.view.BottomButtonView;
import ru.teldevex.roboswag.views.CrossfadeView;

import app.view.binding2.ButtonCardBinding;

import androidx.viewbinding.ViewBinding;

public final class CrossfadeBindings implements ViewBinding {

    public final CrossfadeView crossfade;
    public final BottomButtonView bottomButton;
    public final FrameLayout contentFrame;
    /**
     * This field holds a nested binding object, not a view; the header's own views are reached
     * through it.
     */
    public final ButtonCardBinding header;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout refresher;

    public CrossfadeBindings(CrossfadeView crossfade,
                             BottomButtonView bottomButton,
                             FrameLayout contentFrame,
                             ButtonCardBinding header,
                             RecyclerView recycler,
                             SwipeRefreshLayout refresher) {
        this.crossfade = crossfade;
        this.bottomButton = bottomButton;
        this.contentFrame = contentFrame;
        this.header = header;
        this.recycler = recycler;
        this.refresher = refresher;
    }

    @Override
    public View getRoot() {
        return crossfade;
    }
}
