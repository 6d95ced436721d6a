/*
 * Closes the tooltip by removing it from the overlay and clearing tooltip and anchor.
 */
package app.tooltip

class DeleteBlockerReference(private val host: TooltipHost) : () -> Unit {
    override fun invoke() {
        val target = host
        target.overlay.removeView(target.tooltip)
        target.tooltip = null
        target.anchorView = null
    }
}
