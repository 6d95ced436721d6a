package app.lifecycle

/** The component store under the name some screens use; every member points at [OwnerResolver]. */
object ComponentCache {
    inline fun <reified T> get(): T = OwnerResolver.findComponent<T>()
}
