package app.lifecycle

/** The component store under the name some screens use; every member points at [OwnerResolver]. */
object ComponentsHolder {
    val store: ComponentStore
        get() = ComponentStore

    fun find(predicate: (Any) -> Boolean): Any = OwnerResolver.find(predicate)
    fun findComponent(predicate: (Any) -> Boolean): Any = OwnerResolver.find(predicate)
    inline fun <reified T> findComponent(): T = OwnerResolver.findComponent<T>()
}
