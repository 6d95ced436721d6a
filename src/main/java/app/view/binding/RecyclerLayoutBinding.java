/*
 * Holds a RecyclerView, a ConstraintLayout and a FrameLayout from one layout, fixed at
 * construction.
 */
package app.view.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding implements ViewBinding {

    public final RecyclerView recyclerView;

    public final ConstraintLayout constraintLayout;

    public final FrameLayout frameLayout;

    public RecyclerLayoutBinding(RecyclerView recyclerView, ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.recyclerView = recyclerView;
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
    }

    /**
     * The root is the ConstraintLayout, the second constructor argument, not the RecyclerView
     * passed first.
     */
    @Override
    public View getRoot() {
        return constraintLayout;
    }
}
