package app.lifecycle

import store.DefaultStoreFactory

import crashreport.cache.ReportSender
import crashreport.cache.TypeKeyed

/**
 * One shared cache for the whole process, so a key resolves to the same value across owners.
 */
internal object OwnerResolver {
    private val cache: ReportSender =
        ReportSender(DefaultStoreFactory())

    /**
     * Returns the cached value for the owner's key, computing it on first use.
     */
    fun <T> resolve(owner: TypeKeyed<out T>): T =
        cache.getOrCompute(owner)
}
