package app.compat;

import android.os.CancellationSignal;

/**
 * throw null raises a NullPointerException every time cancellation fires.
 */
public final class NoOpCancelListener implements CancellationSignal.OnCancelListener {
    @Override // android.os.CancellationSignal.OnCancelListener
    public void onCancel() {
        throw null;
    }
}
