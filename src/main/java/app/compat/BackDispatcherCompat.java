/*
 * Registers a BackCallback with the platform back dispatcher at overlay priority, ahead of
 * default-priority callbacks.
 */
package app.compat;

import android.window.OnBackInvokedDispatcher;

import back.BackCallback;

public final class BackDispatcherCompat {
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
