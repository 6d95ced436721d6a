/*
 * View binding with a CrossfadeView root and two nested bindings, a city selector and a button
 * card. getRoot returns the crossfade view, not the city selector binding's own derived root.
 */
package app.ui.bindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import app.view.binding2.ButtonCardBinding;

import ru.teldevex.roboswag.views.CrossfadeView;

public final class CrossfadeBinding implements ViewBinding {

    public final CrossfadeView root;

    public final CitySelectorBinding citySelector;

    public final ButtonCardBinding buttonCard;

    public CrossfadeBinding(CrossfadeView crossfadeView, CitySelectorBinding citySelectorBinding, ButtonCardBinding buttonCardBinding) {
        this.root = crossfadeView;
        this.citySelector = citySelectorBinding;
        this.buttonCard = buttonCardBinding;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
