package app.info

import app.di8.CartComponent
import app.chat.ExtendedSink

/**
 * Matches a cached component by type; [toString] names the type being looked up.
 */
class TypeFilter(
    private val kind: Int,
) : Function1<Any, Boolean> {
    /**
     * Any kind other than 0 matches CartComponent, so only 0 selects ExtendedSink.
     */
    override fun invoke(component: Any): Boolean = when (kind) {
        0 -> component is ExtendedSink
        else -> component is CartComponent
    }

    /**
     * Keep the names in step with invoke so a failed lookup names the type actually searched.
     */
    override fun toString(): String = when (kind) {
        0 -> ExtendedSink::class.java.simpleName
        else -> CartComponent::class.java.simpleName
    }
}
