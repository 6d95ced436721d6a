/*
 * A Function0 that returns a new ToggleState(false) on every invoke and never shares an instance.
 */
package state;

import app.state.ToggleState;
import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new ToggleState(false);
    }
}
