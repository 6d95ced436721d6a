package app.core

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A read-only property computed from its owner on first read and kept afterwards (for example a
 * fragment's navigation arguments, read once the arguments are set).
 */
class LazyProperty<in R, out T>(private val initializer: (R, KProperty<*>) -> T) : ReadOnlyProperty<R, T> {

    private var value: Any? = UNSET

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        if (value === UNSET) {
            value = initializer(thisRef, property)
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    private object UNSET
}
