package app.view;

import android.view.ViewGroup;

import binding.Holder;

/**
 * Holds the group exactly as passed in. No null check is made, so group may be null.
 */
public final class ViewGroupHolder implements Holder {

    public final ViewGroup group;

    public ViewGroupHolder(final ViewGroup group) {
        this.group = group;
    }

}
