package app.functions2;

import kotlin.Unit;

public final class UnitSupplierB implements kotlin.jvm.functions.Function0 {

    @Override
    public final Object invoke() {
        // Same shape as UnitSupplierA: returns the shared Unit value and has no other effect.
        return Unit.INSTANCE;
    }
}
