/*
 * Binds a LinearLayout container and its title TextView. The container is the root that getRoot()
 * returns, and both references are fixed at construction.
 */
package app.ui.binding2;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ContainerBindings implements ViewBinding {

    public final LinearLayout container;
    public final TextView titleText;

    public ContainerBindings(LinearLayout container,
                             TextView titleText) {
        this.container = container;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return container;
    }
}
