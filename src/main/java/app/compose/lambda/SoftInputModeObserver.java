/*
 * A lifecycle observer that sets the activity window's soft input mode: resumeInputMode on every
 * ON_RESUME, stopInputMode on ON_STOP, and nothing for any other event.
 */
package app.compose.lambda;

import android.app.Activity;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class SoftInputModeObserver implements LifecycleEventObserver {
    public final int resumeInputMode;
    /**
     * May be null, in which case the window is left untouched when the owner stops.
     */
    public final Integer stopInputMode;
    public final Activity activity;

    /**
     * The activity's window is looked up again at each event rather than once at construction.
     */
    public SoftInputModeObserver(int resumeInputMode, Integer stopInputMode, Activity activity) {
        this.resumeInputMode = resumeInputMode;
        this.stopInputMode = stopInputMode;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Select the right soft input mode based on lifecycle event
        Number selectedMode;
        switch (event) {
            case ON_RESUME: {
                selectedMode = Integer.valueOf(resumeInputMode);
                break;
            }
            case ON_STOP: {
                selectedMode = stopInputMode;
                break;
            }
            default: {
                selectedMode = null;
            }
        }

        // A null mode, whether from another event or a null stopInputMode, skips the change, and
        // so does a null window.
        if (selectedMode != null) {
            int modeValue = selectedMode.intValue();
            Window window = activity.getWindow();
            if (window != null) {
                window.setSoftInputMode(modeValue);
            }
        }
    }
}
