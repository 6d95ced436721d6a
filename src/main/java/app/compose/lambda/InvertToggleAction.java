/*
 * Calls onToggle with the opposite of the enabled flag captured at construction; since that flag
 * is final, every invoke sends the same value.
 */
package app.compose.lambda;

public final class InvertToggleAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onToggle;
    public final boolean enabled;

    public InvertToggleAction(kotlin.jvm.functions.Function1 onToggle, boolean enabled) {
        this.onToggle = onToggle;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        Boolean newValue = !enabled;
        onToggle.invoke(newValue);
        return kotlin.Unit.INSTANCE;
    }
}
