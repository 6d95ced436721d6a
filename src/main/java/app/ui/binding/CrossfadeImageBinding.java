package app.ui.binding;

import D2.a_2;

import app.view.binding2.ButtonCardBinding;

import ru.teldevex.roboswag.views.CrossfadeView;

/**
 * Crossfade binding composed of nested bindings for a view pair, an image pair and a loader.
 */
public final class CrossfadeImageBinding implements a_2 {

    public final ImagePairBinding imagePair;
    public final CrossfadeView crossfadeView;
    public final TwoViewBinding viewPair;
    public final ButtonCardBinding loader;

    /**
     * The image pair is the third parameter although the view pair is declared second.
     */
    public CrossfadeImageBinding(CrossfadeView crossfadeView, TwoViewBinding viewPair, ImagePairBinding imagePair, ButtonCardBinding loader) {
        this.crossfadeView = crossfadeView;
        this.viewPair = viewPair;
        this.imagePair = imagePair;
        this.loader = loader;
    }
}
