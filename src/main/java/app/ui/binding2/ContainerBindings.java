package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import D2.a_2;

/**
 * Holds a linear container and its title text.
 */
public final class ContainerBindings implements a_2 {

    public final LinearLayout container;
    public final TextView titleText;

    public ContainerBindings(LinearLayout container,
                             TextView titleText) {
        this.container = container;
        this.titleText = titleText;
    }
}
