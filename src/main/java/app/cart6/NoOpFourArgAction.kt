/*
 * Implements a four-argument function type whose invoke ignores every argument.
 */
package app.cart6

class NoOpFourArgAction : Function4<Int, Int, String, Int, Unit> {

    override fun invoke(p1: Int, p2: Int, p3: String, p4: Int) {
    }
}
