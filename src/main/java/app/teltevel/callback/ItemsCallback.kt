/*
 * Callback contract that receives an index together with a list of untyped items.
 */
package app.teltevel.callback

interface ItemsCallback {
    fun accept(index: Int, items: List<*>)
}
