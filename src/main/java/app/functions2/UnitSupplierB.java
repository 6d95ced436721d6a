package app.functions2;

import N7.p_2;

public final class UnitSupplierB implements a8.a_2 {

    @Override
    public final Object invoke() {
        // Same shape as UnitSupplierA: returns the shared p_2.a value and has no other effect.
        return p_2.a;
    }
}
