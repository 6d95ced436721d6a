/*
 * Each invoke builds a new ProductEvent.PositionSelected from the stored position and sends it to
 * the callback, so calling it twice delivers two separate events with the same position.
 */
package app.compose.renderers;

import app.productdetail.state.ProductEvent;

public final class WithCallbackB implements a8.a_2 {

    public final a8.l_2 callback;
    public final int position;

    public WithCallbackB(int position, a8.l_2 callback) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        ProductEvent.PositionSelected event = new ProductEvent.PositionSelected(this.position);
        this.callback.invoke(event);
        return N7.p_2.a;
    }
}
