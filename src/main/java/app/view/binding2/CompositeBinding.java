/*
 * Combines a RootLayoutBinding with a FavoriteAction and delegates getRoot to the layout binding.
 * The ConstraintLayout held there is therefore this binding's root.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

public final class CompositeBinding implements ViewBinding {

    public final FavoriteAction secondBinding;
    public final RootLayoutBinding firstBinding;

    public CompositeBinding(RootLayoutBinding firstBinding, FavoriteAction secondBinding) {
        this.firstBinding = firstBinding;
        this.secondBinding = secondBinding;
    }

    @Override
    public View getRoot() {
        return firstBinding.getRoot();
    }
}
