/*
 * Reports whether the pager has a page after the current one, counting pages from zero against
 * pageLimit.
 */
package app.ui.lambda;

import app.functions.Action0;
import app.ui.pager.PagerState;

public final class HasMoreItemsCheck implements Action0 {

    public final int pageLimit;
    public final PagerState listState;

    public HasMoreItemsCheck(PagerState listState, int pageLimit) {
        this.pageLimit = pageLimit;
        this.listState = listState;
    }


    public final Object invoke() {
        // Example: with pageLimit 3, page 1 gives 2 < 3, which is true; page 2 gives 3 < 3, which
        // is false.
        return this.listState.getCurrentPage() + 1 < this.pageLimit;
    }
}
