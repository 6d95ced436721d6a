/*
 * Builds the explanation text shown under the auto-order toggle. setToggleExplanationText formats
 * a string resource with a weekday name and finds a marker phrase and that weekday inside the
 * result. It puts an info icon just before the marker, styles the marker in accent color and
 * medium font, and styles the weekday plus two following characters in dark color and medium font.
 * The view also starts with a fixed background, is disabled, and keeps one toggle callback.
 */
package ru.teldevex.petshop.beldador.presentation.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import bindings.LayoutAutoOrderToggleBinding
import app.format.DayOfWeekConverter
import ru.teldevex.petshop.R
import text.spans.TypefaceSpan
import app.strings.findRange

internal class AutoOrderToggleView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0, 0) {

    /**
     * The binding is inflated with this view as parent, so its views become children of this
     * layout.
     */
    private val binding = LayoutAutoOrderToggleBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var toggleClickAction: ((Boolean) -> Unit)? = null

    init {
        // Built without being assigned to the view
        ColorDrawable(ContextCompat.getColor(context, R.color.itemRipple))
        background = ContextCompat.getDrawable(context, R.drawable.faq_item_background)
        isEnabled = false
    }

    /**
     * The weekday text is built twice from the same number, so the text used for the search always
     * matches the text inserted into the sentence.
     */
    fun setToggleExplanationText(dayOfWeek: Int) {
        val mainCouponText = context.getString(
            R.string.cart_text_auto_order_toggle_explanation,
            DayOfWeekConverter.toText(dayOfWeek)
        )
        val spannedExplanationText = SpannableStringBuilder(mainCouponText)

        // A null result means the marker phrase is not in the sentence, and then no icon, accent
        // color or font is applied.
        findRange(
            spannedExplanationText, resources.getString(R.string.cart_text_auto_order_toggle_explanation_sign),
        )?.let {
            val infoIconSignWhitespace = 2

            // The icon covers the two characters before the marker, from first − 2 to first. For
            // example, a marker at 30 puts the icon on 28..30. The sentence must therefore have at
            // least two characters before the marker.
            spannedExplanationText.setSpan(
                ImageSpan(context, R.drawable.ic_info_18),
                it.first - infoIconSignWhitespace,
                it.first,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            spannedExplanationText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.accentText)),
                it.first,
                it.second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannedExplanationText.setSpan(
                TypefaceSpan(Typeface.create(ResourcesCompat.getFont(context, R.font.rubik_medium), Typeface.NORMAL)),
                it.first,
                it.second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        findRange(
            spannedExplanationText, DayOfWeekConverter.toText(dayOfWeek)
        )?.let {
            // The end is moved two characters past the weekday. A weekday at 10..17 is styled over
            // 10..19, so at least two characters must follow it in the sentence.
            spannedExplanationText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.secondaryTextBlack)),
                it.first,
                it.second + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannedExplanationText.setSpan(
                TypefaceSpan(Typeface.create(ResourcesCompat.getFont(context, R.font.rubik_medium), Typeface.NORMAL)),
                it.first,
                it.second + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // SPANNABLE keeps the spans attached to the text held by the TextView.
        binding.toggleExplanation.setText(spannedExplanationText, TextView.BufferType.SPANNABLE)
    }

    /**
     * Each call replaces the stored callback, so only the last action is kept.
     */
    fun setToggleClickAction(action: (Boolean) -> Unit) {
        toggleClickAction = action
    }
}
