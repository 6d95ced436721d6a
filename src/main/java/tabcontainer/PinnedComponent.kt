package tabcontainer

import crashreport.cache.CacheEvictor

/**
 * The tab host's component with its pin in the component store: while pinned, the store keeps the
 * component; [release] unpins it (the tab host does so when it pauses).
 */
class PinnedComponent<T>(val component: T?, val release: PinRelease)

class PinRelease(private val evictor: CacheEvictor, private val key: String) {
    fun unpin() {
        evictor.pinnedKeys.remove(key)
    }
}
