/*
 * Wraps a LinkedHashMap; findValue returns the first non-null value, in insertion order, that
 * matches the predicate.
 */
package crashreport.cache

import java.util.LinkedHashMap

class MapCache(var store: Any?) {

    constructor() : this(null)

    fun findValue(predicate: (Any) -> Boolean): Any? {
        return (this.store as LinkedHashMap<*, *>).entries.firstOrNull { it.value?.let(predicate) == true }?.value
    }
}
