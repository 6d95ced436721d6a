package crashreport.cache

import java.io.Serializable

/**
 * Holds one of two shapes chosen by the constructor: parallel payload and key lists, or one
 * evictor and one key; add and discard each assume their own shape.
 */
class PendingRemoval {

    // Either a list of payloads or the evictor that owns the key below.
    val payloads: Any
    // Either a list of keys or a single key.
    val keys: Serializable

    constructor() {
        payloads = ArrayList<IntArray>()
        keys = ArrayList<String>()
    }

    /**
     * The payload and key lists grow together, so index i of one pairs with index i of the other.
     */
    fun add(key: String, payload: IntArray) {
        (payloads as ArrayList<IntArray>).add(payload)
        (keys as ArrayList<String>).add(key)
    }

    // Releases the key and evicts its cached value.
    fun discard() {
        val evictor = payloads as CacheEvictor
        val pinned = evictor.pinnedKeys
        val key = keys as String
        // The key is unpinned before eviction, since the evictor skips any key still in its pinned
        // set.
        pinned.remove(key)
        evictor.evict(key)
    }

    constructor(evictor: CacheEvictor, key: String) {
        payloads = evictor
        keys = key
    }
}
