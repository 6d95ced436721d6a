package app.compose.lambda;

/**
 * Reports the negation of the captured state, so it must be recreated whenever enabled changes or
 * it sends a stale value.
 */
public final class InvertToggleAction implements a8.a_2 {
    public final a8.l_2 onToggle;
    public final boolean enabled;

    public InvertToggleAction(a8.l_2 onToggle, boolean enabled) {
        this.onToggle = onToggle;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        Boolean newValue = !enabled;
        onToggle.invoke(newValue);
        return N7.p_2.a;
    }
}
