/*
 * Returns adapter.i() when variant is 0 and adapter.a() for any other variant, calling the E_2
 * held since construction on every invoke.
 */
package app.adapters;

import F.E_2;

import kotlin.jvm.functions.Function0;

public final class ViewSupplier implements Function0 {
    public final int variant;
    public final E_2 adapter;

    public ViewSupplier(E_2 adapter, int i) {
        this.variant = i;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.adapter.i();
            default:
                return this.adapter.a();
        }
    }
}
