/*
 * Forwards one of four events to onEvent when invoked, picked by the constructor's variant, and
 * returns the same constant whatever the branch.
 */
package app.bottomsheet2;

import N7.p_2;

import app.content.ContentEvent;
import app.dialog.DialogEvent;
import app.events.ScreenEvent;
import app.location3.LocationSelectorEvent;

public final class ProductSelectAction implements a8.a_2 {
    public final int variant;
    public final a8.l_2 onEvent;

    public ProductSelectAction(int i, a8.l_2 onEvent) {
        this.variant = i;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onEvent.invoke(ScreenEvent.OnKeepAutoOrderClick.INSTANCE);
                return p_2.a;
            case 1:
                // A new ButtonEnabled(true) is built on each call, whereas the other branches send
                // shared INSTANCE objects.
                this.onEvent.invoke(new DialogEvent.ButtonEnabled(true));
                return p_2.a;
            case 2:
                this.onEvent.invoke(ContentEvent.OnRefreshClick.INSTANCE);
                return p_2.a;
            // Variant 3 and any other value outside 0 to 2 send OnLocationSelectorClick.
            default:
                this.onEvent.invoke(LocationSelectorEvent.OnLocationSelectorClick.INSTANCE);
                return p_2.a;
        }
    }
}
