/*
 * Callback that launches a ScrollToPrevious job for the captured pager state in the captured
 * scope. It returns VoidResult at once, without waiting for the launched job.
 */
package app.ui.lambda;

import app.async.AsyncScope;
import app.core.VoidResult;
import app.coroutines.CoroutineUtils;
import app.functions.Action0;
import app.ui.pager.PagerState;

public final class LaunchLoader implements Action0 {
    public final AsyncScope scope;
    public final PagerState listState;

    public LaunchLoader(PagerState listState, AsyncScope coroutineScope) {
        this.scope = coroutineScope;
        this.listState = listState;
    }

    public final Object invoke() {
        CoroutineUtils.launch(this.scope, null, null, new ScrollToPrevious(this.listState, null), 3);
        return VoidResult.INSTANCE;
    }
}
