/*
 * Zero-argument supplier over a ValueSource: index 0 returns its primary value and any other index
 * its secondary value, read fresh from the source on every invoke.
 */
package components.suggestions;

import kotlin.jvm.functions.Function0;

import state.ValueSource;

public final class ViewSource implements Function0 {
    public final ValueSource source;
    public final int index;

    public ViewSource(ValueSource source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return source.primaryValue();
            default:
                return source.secondaryValue();
        }
    }
}
