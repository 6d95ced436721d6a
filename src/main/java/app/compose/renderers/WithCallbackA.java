/*
 * Each invoke wraps the stored index in a new ProductEvent.IndexSelected, hands it to the callback
 * and returns N7.p_2.a. The constructor takes the index before the callback.
 */
package app.compose.renderers;

import app.productdetail.state.ProductEvent;

public final class WithCallbackA implements a8.a_2 {

    public final a8.l_2 callback;
    public final int index;

    public WithCallbackA(int index, a8.l_2 callback) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        ProductEvent.IndexSelected event = new ProductEvent.IndexSelected(this.index);
        this.callback.invoke(event);
        return N7.p_2.a;
    }
}
