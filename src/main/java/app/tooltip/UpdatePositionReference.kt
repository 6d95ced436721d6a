package app.tooltip

class UpdatePositionReference(private val host: TooltipHost) : () -> Unit {
    override fun invoke() {
        val target = host
        // 4 is INVISIBLE. The hint hides until the posted runnable runs after layout and can place
        // it.
        target.tooltip?.visibility = 4
        target.tooltip?.alpha = 0.0f
        target.tooltip?.post(
            TooltipPostRunnable(
                0,
                target
            )
        )
    }
}
