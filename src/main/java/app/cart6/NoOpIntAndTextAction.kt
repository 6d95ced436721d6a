/*
 * Implements a function of Int and String whose invoke does nothing.
 */
package app.cart6

class NoOpIntAndTextAction : Function2<Int, String, Unit> {

    override fun invoke(p1: Int, p2: String) {
    }
}
