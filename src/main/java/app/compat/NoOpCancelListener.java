package app.compat;

import android.os.CancellationSignal;

/**
 * Does nothing when cancellation fires.
 */
public final class NoOpCancelListener implements CancellationSignal.OnCancelListener {
    @Override // android.os.CancellationSignal.OnCancelListener
    public void onCancel() {
    }
}
