/*
 * Selector row with an icon, a title, a hint and a value text. XML supplies the title, which is
 * used for both the title and the hint, and the icon tint. setValue switches between an empty
 * state that shows only the hint and a filled state that shows the title above the value.
 */
package ru.teldevex.petshop.core_ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.view.binding2.ImageThreeTextBinding

class SelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {

    private val binding: ImageThreeTextBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.selector_view, this)
        binding = ImageThreeTextBinding.bind(this)
        // The background is set in code, so it replaces any background given in the layout XML.
        background = AppCompatResources.getDrawable(context, R.drawable.core_ui_selector_background)

        context.obtainStyledAttributes(attrs, R.styleable.SelectorView, 0, 0).apply {
            setupHintAndTitle(getString(R.styleable.SelectorView_selectorTitle))
            setupIconTint(getColorStateList(R.styleable.SelectorView_iconColor))
            recycle()
        }
    }

    private fun setupHintAndTitle(title: String?) {
        binding.selectorTitle.text = title
        binding.selectorHintText.text = title
    }

    private fun setupIconTint(colorStateList: ColorStateList?) {
        binding.imageView.imageTintList = colorStateList
    }

    /**
     * Only null counts as empty, so an empty string still shows the title and hides the hint.
     */
    fun setValue(value: String?) {
        binding.selectorText.text = value
        binding.selectorText.isVisible = value != null
        binding.selectorTitle.isVisible = value != null
        binding.selectorHintText.isVisible = value == null
    }
}
