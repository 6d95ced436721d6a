package app.functions2;

import N7.p_2;

public final class UnitSupplierA implements a8.a_2 {

    @Override
    public final Object invoke() {
        // Always returns the shared p_2.a result value, so repeated calls hand back the same
        // object and do no other work.
        return p_2.a;
    }
}
