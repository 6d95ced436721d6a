/*
 * Pairs a pager state with a nullable pager response, unchanged, in the pair shape that
 * PagerStateUiUpdater takes.
 */
package app.products.viewmodel

import app.core.Pager

class PagerStateCombiner {
    suspend operator fun invoke(
        pagerState: Pager.State,
        pagerInput: Pager.Response?,
    ): Pair<Pager.State, Pager.Response?> {
        return pagerState to pagerInput
    }
}
