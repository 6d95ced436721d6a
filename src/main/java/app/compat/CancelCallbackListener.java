/*
 * Cancellation listener that, when the signal fires, cancels and then finishes the held
 * CancelState's completer with Cancellation.CANCELLED. A null state or completer skips that step.
 */
package app.compat;

import android.os.CancellationSignal;

import state.CancelState;

import completion.Completer;

import signals.Cancellation;

public final class CancelCallbackListener implements CancellationSignal.OnCancelListener {
    public final CancelState callback;

    public CancelCallbackListener(CancelState callback) {
        this.callback = callback;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public void onCancel() {
        CancelState state = callback;
        if (state != null) {
            Completer completer = state.completer;
            if (completer != null) {
                completer.cancel(Cancellation.CANCELLED);
            }
            // Read again after cancel, so finish reaches whatever completer is set once cancel
            // returns.
            Completer completer2 = state.completer;
            if (completer2 != null) {
                completer2.finish(Cancellation.CANCELLED);
            }
        }
    }
}
