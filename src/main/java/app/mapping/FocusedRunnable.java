/*
 * Runs a deferred action only if the given view's window still has focus when the runnable fires;
 * otherwise the action is dropped silently.
 */
package app.mapping;

import android.view.View;

public final class FocusedRunnable implements Runnable {
    public final View view;
    public final kotlin.jvm.functions.Function0 action;

    public FocusedRunnable(View view, kotlin.jvm.functions.Function0 action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void run() {
        if (!view.hasWindowFocus()) {
            return;
        }
        action.invoke();
    }
}
