/*
 * Click callback that converts the data of the blocker at a fixed list index into action data and
 * passes that data to the select callback.
 */
package app.ui.lambda;

import app.core.VoidResult;
import app.functions.Action0;
import app.functions.Action1;
import app.viewfinder.ViewFinder;

import checkout.model.AutoChooseActionData;
import checkout.model.OrderBlocker;

import java.util.List;

public final class ItemBinder implements Action0 {
    public final List items;
    public final Action1 onSelect;
    public final int index;

    public ItemBinder(Action1 function1, List list, int i) {
        this.onSelect = function1;
        this.items = list;
        this.index = i;
    }

    public final Object invoke() {
        // The list is read when the callback runs. An index past its current size throws
        // IndexOutOfBoundsException, and an element that is not an OrderBlocker fails the cast.
        AutoChooseActionData actionData = ViewFinder.toActionData(((OrderBlocker) this.items.get(this.index)).data);
        this.onSelect.invoke(actionData);
        return VoidResult.INSTANCE;
    }
}
