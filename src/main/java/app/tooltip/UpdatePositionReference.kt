package app.tooltip

import android.view.View

class UpdatePositionReference(private val host: TooltipHost) : () -> Unit {
    override fun invoke() {
        val target = host
        // The hint hides until the posted runnable runs after layout and can place
        // it.
        target.tooltip?.visibility = View.INVISIBLE
        target.tooltip?.alpha = 0.0f
        target.tooltip?.post(
            TooltipPostRunnable(
                0,
                target
            )
        )
    }
}
