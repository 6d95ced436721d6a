/*
 * Forwards each animation frame's value, cast to Float, to the helper's expansion fraction, and
 * does nothing when the helper is null.
 */
package app.inputs

import android.animation.ValueAnimator
import com.google.android.material.internal.CollapsingTextHelper

internal class AnimatorFloatListener(private val callback: CollapsingTextHelper?) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animatorUpd: ValueAnimator) {
        callback?.setExpansionFraction(animatorUpd.animatedValue as Float)
    }
}
