/*
 * TextInputLayout whose hint animation is replaced through reflection. After the base constructor
 * runs, it reads the base class's private collapsingTextHelper field. It then swaps the private
 * animator field for a 500 ms fast-out-slow-in ValueAnimator whose updates go to an
 * AnimatorFloatListener holding that helper.
 */
package ru.teldevex.petshop.core_ui.input_views

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import app.inputs.AnimatorFloatListener
import com.google.android.material.internal.CollapsingTextHelper
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.animation.AnimationUtils

@SuppressLint("RestrictedApi")
class PetshopTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : TextInputLayout(context, attrs, DEFAULT_STYLE) {

    init {
        // The lookup is wrapped in runCatching, so if the field is not found the helper is null
        // and the listener receives null.
        val collapsingTextHelperField = PetshopTextInputLayout::class.java.superclass?.runCatching {
            getDeclaredField("collapsingTextHelper")
        }?.getOrNull()?.apply { isAccessible = true }
        val collapsingTextHelper = collapsingTextHelperField?.get(this) as CollapsingTextHelper?
        ValueAnimator().apply {
            interpolator = AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR
            duration = 500L
            addUpdateListener(
                AnimatorFloatListener(
                    collapsingTextHelper
                ),
            )
        }.let {
            val animatorField = PetshopTextInputLayout::class.java.superclass?.runCatching {
                getDeclaredField("animator")
            }?.getOrNull()?.apply { isAccessible = true }
            // If the animator field cannot be found, nothing is replaced and the base class keeps
            // its own animator.
            animatorField?.set(this, it)
        }
    }

    /**
     * Whether the hint sits expanded inside the field (TextInputLayout keeps this package-private,
     * so it is read from its field).
     */
    val isHintExpanded: Boolean
        get() = runCatching {
            // Any reflection failure yields false.
            TextInputLayout::class.java.getDeclaredField("hintExpanded").apply { isAccessible = true }.getBoolean(this)
        }.getOrDefault(false)

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
