/*
 * Groups a CrossfadeView with three nested bindings, a TwoViewBinding, an ImagePairBinding and a
 * ButtonCardBinding named loader, so callers reach each part through one object.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.view.binding2.ButtonCardBinding;

import ru.teldevex.roboswag.views.CrossfadeView;

public final class CrossfadeImageBinding implements ViewBinding {

    public final ImagePairBinding imagePair;
    public final CrossfadeView crossfadeView;
    public final TwoViewBinding viewPair;
    public final ButtonCardBinding loader;

    public CrossfadeImageBinding(CrossfadeView crossfadeView, TwoViewBinding viewPair, ImagePairBinding imagePair, ButtonCardBinding loader) {
        this.crossfadeView = crossfadeView;
        this.viewPair = viewPair;
        this.imagePair = imagePair;
        this.loader = loader;
    }

    @Override
    public View getRoot() {
        // The CrossfadeView itself is returned, not its parent, so the result does not depend on
        // attachment.
        return crossfadeView;
    }
}
