package tabcontainer

import android.view.View

/** Fades [view] to [alpha] over [duration] ms after [startDelay] ms (the cart badge). */
fun applyAlphaAnimation(view: View, alpha: Float, duration: Long, startDelay: Long) {
    view.animate().alpha(alpha).setDuration(duration).setStartDelay(startDelay).start()
}
