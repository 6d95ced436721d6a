/*
 * Casts any object to OnBackInvokedCallback; other types throw ClassCastException.
 */
package app.compat;

import android.window.OnBackInvokedCallback;

public final class BackCallbackCompat {
    public static OnBackInvokedCallback asBackInvokedCallback(final Object obj) {
        return (OnBackInvokedCallback) obj;
    }
}
