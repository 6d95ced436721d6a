/*
 * Zero-argument action that sends one fixed reload event to a captured event callback.
 */
package app.product4;

import N7.p_2;

import app.productdetail.state.ProductEvent;

import catalog.CatalogAction;

public final class ScreenAction implements a8.a_2 {

    public final a8.l_2 onEvent;

    /**
     * 0 sends ProductEvent.OnRefreshClick. Any other value sends CatalogAction.Reload.
     */
    public final int kind;

    public ScreenAction(int kind, a8.l_2 onEvent) {
        this.kind = kind;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onEvent.invoke(ProductEvent.OnRefreshClick.INSTANCE);
                break;
            default:
                this.onEvent.invoke(CatalogAction.Reload.INSTANCE);
                break;
        }
        return p_2.a;
    }
}
