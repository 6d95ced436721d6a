/*
 * Pairs a CrossfadeView and a ButtonCardBinding loader with a CatalogViewModel, so one object
 * carries both the views and the model.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.catalog.CatalogViewModel;
import app.view.binding2.ButtonCardBinding;

import ru.teldevex.roboswag.views.CrossfadeView;

public final class CrossfadeStateBinding implements ViewBinding {

    public final CrossfadeView crossfadeView;
    public final CatalogViewModel catalogViewModel;
    public final ButtonCardBinding loader;

    public CrossfadeStateBinding(CrossfadeView crossfadeView, CatalogViewModel catalogViewModel, ButtonCardBinding loader) {
        this.crossfadeView = crossfadeView;
        this.catalogViewModel = catalogViewModel;
        this.loader = loader;
    }

    @Override
    public View getRoot() {
        // Derived from crossfadeView's parent on each call, so it is null while that view has no
        // parent.
        return (View) crossfadeView.getParent();
    }
}
