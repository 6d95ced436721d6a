package app.lifecycle

/** The component store under the name some screens use; every member points at [OwnerResolver]. */
object ComponentManager {
    inline fun <reified T> findComponent(): T = OwnerResolver.findComponent<T>()
}
