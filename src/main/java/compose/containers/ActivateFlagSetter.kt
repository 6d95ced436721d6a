/*
 * Function object that assigns true to the x property of each node passed to it.
 */
package compose.containers

import J0.F_2

class ActivateFlagSetter : (F_2) -> Unit {
    override fun invoke(node: F_2) {
        node.x = true
    }
}
