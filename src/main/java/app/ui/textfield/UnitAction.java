/*
 * Empty zero-argument action that returns Unit and has no side effects.
 */
package app.ui.textfield;

import kotlin.jvm.functions.Function0;

public final class UnitAction implements Function0 {

    public UnitAction() {
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
