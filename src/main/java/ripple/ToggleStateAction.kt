/*
 * Flips the node's isVisible flag so that any draw reading it runs again.
 */
package ripple

class ToggleStateAction(val node: RippleNode) : () -> Unit {
    override fun invoke() {
        node.isVisible.value = !node.isVisible.value
    }
}
