package ui.lazylist

import app.product2.ItemContentMapper
import app.product2.ItemKeyFunction

/**
 * Delegate interface for lazy layout measure callbacks.
 */
interface LazyMeasureCallback {
    /**
     * Measures and lays out the item at index with the given content and key providers.
     */
    fun measureAndLayout(
        index: Int,
        content: ItemContentMapper,
        keyProvider: ItemKeyFunction,
        contentType: (Any?) -> Unit,
        duration: g0.a_2,
    )
}
