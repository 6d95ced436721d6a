package app.click

/** Time of the last accepted span click (SystemClock.elapsedRealtime), shared by all spans. */
object ClickDebounce {
    @JvmStatic
    var lastClickTime: Long = 0L
}
