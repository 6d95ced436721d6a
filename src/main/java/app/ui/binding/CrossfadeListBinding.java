/*
 * Groups a CrossfadeView, a ButtonCardBinding loader, an InfoBinding and a RecyclerView so callers
 * reach them through one object.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding2.ButtonCardBinding;

import ru.teldevex.roboswag.views.CrossfadeView;

public final class CrossfadeListBinding implements ViewBinding {

    public final CrossfadeView crossfadeView;
    public final ButtonCardBinding loader;
    public final InfoBinding infoBinding;
    public final RecyclerView recycler;

    public CrossfadeListBinding(CrossfadeView crossfadeView, ButtonCardBinding loader, InfoBinding infoBinding, RecyclerView recycler) {
        this.crossfadeView = crossfadeView;
        this.loader = loader;
        this.infoBinding = infoBinding;
        this.recycler = recycler;
    }

    @Override
    public View getRoot() {
        // The root is the CrossfadeView's parent, not the CrossfadeView, so it is null before that
        // view is attached and is looked up afresh on each call.
        return (View) crossfadeView.getParent();
    }
}
