/*
 * Ignores its argument and always returns null; instance is one shared object.
 */
package components.suggestions

class NoOpLambda : (Any) -> Any? {
    override fun invoke(p1: Any): Any? = null

    companion object {
        @JvmField
        val instance = NoOpLambda()
    }
}
