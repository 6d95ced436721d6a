package app.inputs

import android.animation.ValueAnimator
import com.google.android.material.internal.CollapsingTextHelper as b_2

internal class AnimatorFloatListener(private val callback: b_2?) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animatorUpd: ValueAnimator) {
        // The cast throws if the animator produces non-Float values; a null callback drops updates
        // silently.
        callback?.setExpansionFraction(animatorUpd.animatedValue as Float)
    }
}
