package crashreport.cache

import storage.DefaultStoreFactory

/**
 * Removes entries from the map cache's store, which must be a LinkedHashMap keyed by string.
 */
class CacheEvictor(val cache: MapCache, val callback: DefaultStoreFactory) {

    val pinnedKeys = LinkedHashSet<String>()

    // Removes the cached value unless the key is still pinned.
    fun evict(key: String) {
        // A pinned key keeps its value; only unpinned keys are removed.
        if (pinnedKeys.contains(key)) return
        (cache.store as LinkedHashMap<String, Any?>).remove(key)
    }
}
