/*
 * Throws IllegalStateException with the message "No font provided" on every call and never returns
 * a value.
 */
package app.theme;

import kotlin.jvm.functions.Function0;

public final class NoFontThunk implements Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        throw new IllegalStateException("No font provided".toString());
    }
}
