package app.catalog

/** Matches a component by its class; prints as the class's simple name. */
class TypeMatcher<T : Any>(private val type: Class<T>) : kotlin.jvm.functions.Function1<Any, Boolean> {
    /**
     * True for instances of the type or any subclass, and false for null-free unrelated
     * components.
     */
    override fun invoke(component: Any): Boolean = type.isInstance(component)
    override fun toString(): String = type.simpleName
}
