package app.compose.lambda;

/**
 * Action that does nothing and returns the unit value.
 */
public final class EmptyUnitAction implements a8.a_2 {
    @Override
    public final Object invoke() {
        return N7.p_2.a;
    }
}
