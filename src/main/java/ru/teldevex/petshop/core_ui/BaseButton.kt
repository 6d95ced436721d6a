/*
 * Composite button that inflates a layout holding text, an optional left icon and a progress bar.
 * ButtonState selects the background drawable and a single color shared by the icon, progress bar
 * and text. loading swaps the content for the progress bar and disables clicks.
 * disabledButtonClickable decides whether the DISABLED state still leaves the root enabled. Init
 * reads XML attributes in a fixed order: the corner radii and the clickable flag are read before
 * buttonState, because the buttonState setter uses both.
 */
package ru.teldevex.petshop.core_ui

import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.getDimensionOrThrow
import app.view.binding2.GifBinding

class BaseButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: GifBinding

    /**
     * The XML buttonState integer indexes values(), so entry order matters, for example 2 maps to
     * ENABLED.
     */
    enum class ButtonState(@DrawableRes val iconResId: Int, @ColorRes val colorResId: Int) {
        DEFAULT(R.drawable.core_ui_button_accent, R.color.publicWhite),
        DISABLED(R.drawable.core_ui_button_disabled, R.color.deadPeacock),
        ENABLED(R.drawable.core_ui_button_enabled, R.color.publicWhite),
        EMPTY(R.drawable.core_ui_button_default, R.color.morningBlue),
        ENABLED_EMPTY(R.drawable.core_ui_button_default, R.color.lilac),
        EXPRESS(R.drawable.core_ui_button_express, R.color.publicWhite)
    }

    var loading: Boolean = false
        set(value) {
            field = value
            binding.buttonText.visibility = if (value) View.GONE else View.VISIBLE
            // The icon comes back only when not loading and a drawable is present.
            binding.buttonImg.visibility = if (!value && binding.buttonImg.drawable != null) View.VISIBLE else View.GONE
            binding.progressBar.visibility = if (value) View.VISIBLE else View.GONE
            // For example, with loading false, state DISABLED and the flag false, the root becomes
            // disabled.
            val clickable = disabledButtonClickable || buttonState != ButtonState.DISABLED
            binding.root.isEnabled = !value && clickable
        }

    var buttonState = ButtonState.DEFAULT
        set(value) {
            field = value
            // When disabledButtonClickable is true, the enabled state is left to the loading
            // setter.
            if (!disabledButtonClickable) {
                binding.root.isEnabled = !loading && value != ButtonState.DISABLED
            }
            binding.root.background = AppCompatResources.getDrawable(context, value.iconResId)
            // Radii apply only to GradientDrawable backgrounds, and mutate keeps the change from
            // reaching other drawables that share the same constant state.
            cornerRadii?.let { cornerRadii ->
                ((background as? GradientDrawable)?.mutate() as? GradientDrawable)?.setCornerRadii(cornerRadii)
            }
            val color = ContextCompat.getColor(context, value.colorResId)
            binding.buttonImg.setColorFilter(color)
            binding.progressBar.setColorFilter(color)
            binding.buttonText.setTextColor(color)
        }

    var disabledButtonClickable = false
    /**
     * Null when the corner attribute is absent; otherwise it holds eight equal radii.
     */
    private var cornerRadii: FloatArray? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.base_button, this)
        binding = GifBinding.bind(this)

        context.obtainStyledAttributes(attrs, R.styleable.BaseButton, 0, 0).apply {
            binding.buttonText.text = this.getString(R.styleable.BaseButton_buttonText)
            binding.buttonText.setTextAppearance(this.getResourceId(R.styleable.BaseButton_buttonTextPaint, R.style.core_ui_text_button))
            getDrawable(R.styleable.BaseButton_leftIcon)?.let {
                binding.buttonImg.setImageDrawable(it)
            } ?: run {
                binding.buttonImg.visibility = View.GONE
            }
            disabledButtonClickable = getBoolean(R.styleable.BaseButton_disabledButtonClickable, false)

            // getDimensionOrThrow throws on a missing attribute, and runCatching turns that into
            // null.
            cornerRadii = runCatching {
                val cornerRadius = getDimensionOrThrow(R.styleable.BaseButton_corner)
                // x and y radius for each of the four corners
                FloatArray(8) { cornerRadius }
            }.getOrNull()


            // An index outside the enum range throws here.
            buttonState = ButtonState.values()[getInt(R.styleable.BaseButton_buttonState, 0)]
            recycle()
        }
        // The default mask is applied only when XML set no foreground.
        if (foreground == null) {
            foreground = ContextCompat.getDrawable(context, R.drawable.core_ui_mask)
        }
    }

    fun setIcon(icon: Drawable?) {
        // The loading check keeps the icon hidden behind the progress bar.
        binding.buttonImg.visibility = if (icon != null && !loading) View.VISIBLE else View.GONE
        binding.buttonImg.setImageDrawable(icon)
    }

    fun setGreyIcon(filter: PorterDuffColorFilter?) {
        // Needs an icon already set, because it works on the current drawable.
        binding.buttonImg.drawable.colorFilter = filter
    }

    fun setText(text: String) {
        binding.buttonText.text = text
    }

    fun setTextColor(@ColorInt color: Int) {
        // The next buttonState change overwrites this color.
        binding.buttonText.setTextColor(color)
    }

}
