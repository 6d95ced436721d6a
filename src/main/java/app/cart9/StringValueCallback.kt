/*
 * Binds a fixed position into a (String, Int) callback, exposing it as (String) -> Unit.
 */
package app.cart9

class StringValueCallback(
    private val callback: (String, Int) -> Unit,
    private val position: Int
) : (String) -> Unit {

    override fun invoke(value: String) {
        callback.invoke(value, position)
    }
}
