package app.ui.textfield;

import a8.a_2;

public final class UnitAction implements a_2 {

    public UnitAction() {
    }

    @Override
    public final Object invoke() {
        // Does nothing and returns the shared unit value, for use as a default callback.
        return N7.p_2.a;
    }
}
