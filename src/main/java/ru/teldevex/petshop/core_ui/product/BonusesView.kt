/*
 * Shows optional bonus text with an icon beside it and keeps the icon's visibility in step with
 * the text. Callers can recolour the text and filter the icon separately.
 */
package ru.teldevex.petshop.core_ui.product

import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.view.binding2.LabelImageBinding
import app.ui.view.setTextOrHide

class BonusesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val views: LabelImageBinding = LabelImageBinding.inflate(LayoutInflater.from(context),this)

    fun setBonuses(text: String?) {
        views.textView.setTextOrHide(text)
        // This is read after setTextOrHide, so the icon appears or disappears together with the
        // text for the same input.
        views.imageView.isVisible = views.textView.isVisible
    }

    fun setIconColorFilter(filter: PorterDuffColorFilter) {
        views.imageView.colorFilter = filter
    }

    fun setTextColor(@ColorInt color: Int) {
        views.textView.setTextColor(color)
    }
}
