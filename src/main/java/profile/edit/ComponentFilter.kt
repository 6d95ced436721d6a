package profile.edit

/**
 * Matches components of the given type when a component is looked up.
 */
class ComponentFilter<T : Any>(private val componentClass: Class<T>) : (Any) -> Boolean {

    /**
     * Also matches subclasses and implementations of the given class.
     */
    override fun invoke(component: Any): Boolean = componentClass.isInstance(component)

    /**
     * Shows the simple class name when a filter is printed.
     */
    override fun toString(): String = componentClass.simpleName
}
