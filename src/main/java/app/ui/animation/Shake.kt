package app.ui.animation

import android.animation.ObjectAnimator
import android.view.View

/** Shakes the view sideways once (declared nowhere; the edit sheets shake on a rejected value). */
fun View.shake() {
    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, 24f, -24f, 16f, -16f, 8f, -8f, 0f).setDuration(400).start()
}
