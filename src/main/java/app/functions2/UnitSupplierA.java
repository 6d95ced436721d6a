package app.functions2;

import kotlin.Unit;

public final class UnitSupplierA implements kotlin.jvm.functions.Function0 {

    @Override
    public final Object invoke() {
        // Always returns the shared Unit value, so repeated calls hand back the same
        // object and do no other work.
        return Unit.INSTANCE;
    }
}
