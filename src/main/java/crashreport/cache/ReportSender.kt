/*
 * Pairs one MapCache with a CacheEvictor over that same cache, so values stored by getOrCompute
 * are exactly the ones getComponent searches.
 */
package crashreport.cache

import java.util.LinkedHashMap
import storage.DefaultStoreFactory

class ReportSender {
    val owner: Any?
    val handler: Any?

    constructor(factory: DefaultStoreFactory) {
        val cache = MapCache()
        cache.store = LinkedHashMap<String, Any?>()
        this.owner = cache
        this.handler = CacheEvictor(cache, factory)
    }

    fun getOrCompute(owner: TypeKeyed<*>): Any? {
        val evictor = this.handler as CacheEvictor
        val key = owner.key()
        val values = evictor.cache.store as LinkedHashMap<String, Any?>
        val value: Any?
        if (values.containsKey(key)) {
            value = values[key]
        } else {
            value = owner.compute()
            values[key] = value
        }
        return value
    }

    fun getComponent(predicate: (Any) -> Boolean): Any {
        return (this.owner as MapCache).findValue(predicate) ?: run {
            // When the predicate is a TypeMatcher, toString supplies the type's simple name for
            // this message.
            val key = predicate.toString()
            throw ComponentNotFoundException("Component of the $key type was not found")
        }
    }

}
