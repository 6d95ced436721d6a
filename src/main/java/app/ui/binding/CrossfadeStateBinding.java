package app.ui.binding;

import D2.a_2;

import app.view.binding2.ButtonCardBinding;

import ru.teldevex.roboswag.views.CrossfadeView;

/**
 * Crossfade container binding that also keeps the catalog view model and a loader binding.
 */
public final class CrossfadeStateBinding implements a_2 {

    public final CrossfadeView crossfadeView;
    public final CatalogViewModel catalogViewModel;
    public final ButtonCardBinding loader;

    public CrossfadeStateBinding(CrossfadeView crossfadeView, CatalogViewModel catalogViewModel, ButtonCardBinding loader) {
        this.crossfadeView = crossfadeView;
        this.catalogViewModel = catalogViewModel;
        this.loader = loader;
    }
}
