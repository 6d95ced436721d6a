package app.lifecycle

import android.app.Application
import storage.DefaultStoreFactory

import crashreport.cache.CacheEvictor
import crashreport.cache.ReportSender
import crashreport.cache.TypeKeyed

/**
 * One shared cache for the whole process, so a key resolves to the same value across owners.
 */
object OwnerResolver {
    private val store: ReportSender =
        ReportSender(DefaultStoreFactory())

    /**
     * Returns the cached value for the owner's key, computing it on first use.
     */
    fun <T> resolve(owner: TypeKeyed<out T>): T =
        store.getOrCompute(owner) as T

    /** The store itself, as callers reach it: OwnerResolver.cache.find(...). */
    @JvmField
    val cache: OwnerResolver = this

    /** The evictor that drops a key's component; keys in its pinnedKeys survive until released. */
    val evictor: CacheEvictor
        get() = store.handler as CacheEvictor

    /** Components by owner key, in the order they were created. */
    val map: Map<String, Any?>
        get() = evictor.cache.store as Map<String, Any?>

    /** Drops each Activity's component when it finishes, and each Fragment's when it leaves for good. */
    fun init(app: Application) {
        app.registerActivityLifecycleCallbacks(ActivityCleanupCallbacks(evictor))
    }

    /** The first stored component that the predicate accepts; ComponentNotFoundException if none. */
    fun find(predicate: (Any) -> Boolean): Any = store.getComponent(predicate)

    fun resolve(predicate: (Any) -> Boolean): Any = find(predicate)
    fun findComponent(predicate: (Any) -> Boolean): Any = find(predicate)
    fun findFirst(predicate: (Any) -> Boolean): Any = find(predicate)
    fun findCache(predicate: (Any) -> Boolean): Any = find(predicate)
    fun getComponent(predicate: (Any) -> Boolean): Any = find(predicate)
    fun get(predicate: (Any) -> Boolean): Any = find(predicate)

    inline fun <reified T> findComponent(): T = find { it is T } as T
    inline fun <reified T> resolve(): T = find { it is T } as T
    inline fun <reified T> findInAppScope(): T = find { it is T } as T
    inline fun <reified T> findFirstOrNull(): T? = map.values.firstOrNull { it is T } as T?
    inline fun <reified T> cachedFirst(): T? = findFirstOrNull<T>()

    fun <T> componentOf(owner: TypeKeyed<out T>): T = resolve(owner)
    fun <T> injector(owner: TypeKeyed<out T>): T = resolve(owner)
    fun <T> injectorOf(owner: TypeKeyed<out T>): T = resolve(owner)
    fun <T> from(owner: TypeKeyed<out T>): T = resolve(owner)
}
