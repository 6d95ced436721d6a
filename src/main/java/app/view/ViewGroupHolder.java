/*
 * Adapts an existing ViewGroup to the ViewBinding interface, with that same group returned as the
 * root view.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public final class ViewGroupHolder implements ViewBinding {

    public final ViewGroup group;

    public ViewGroupHolder(final ViewGroup group) {
        this.group = group;
    }

    @Override
    public View getRoot() {
        return group;
    }
}
