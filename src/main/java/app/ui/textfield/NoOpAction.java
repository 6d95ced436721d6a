package app.ui.textfield;

import a8.a_2;

public final class NoOpAction implements a_2 {

    public NoOpAction() {
    }

    @Override
    public final Object invoke() {
        // Does nothing and returns the shared unit value, for use as a default callback.
        return N7.p_2.a;
    }
}
