/*
 * Shortens the text after each measure so that an ellipsis, optionally followed by ", " and an
 * extra string, fits within maxLines, and colours that extra string. setAddedText stores the extra
 * string and rebuilds ellipsisText, updateHighlight turns ellipsisText into ellipsisSpan, and
 * onMeasure reads both to rebuild text through resultBuilder. Once a cut has happened,
 * cutAtEllipsis stays true, so a later pass through the narrow-line branch cuts at ellipsisText
 * instead of at the first space.
 */
package ru.teldevex.petshop.feature_order_products.presentation.view

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import p.A_2
import ru.teldevex.petshop.feature_order_products.R

class EllipsizedTextView : A_2 {

    constructor(context: Context, set: AttributeSet?) : super(context, set, 0)

    val resultBuilder = SpannableStringBuilder()
    val ellipsisColor = context.getColor(R.color.pet_shop_brand_green)
    private val defaultEllipsis: Char get() = '\u2026'
    var ellipsisText = defaultEllipsis.toString()
    var ellipsisSpan = SpannableString(ellipsisText)
    private var addedText: String? = null
    var cutAtEllipsis = false

    /**
     * Does nothing until setAddedText has run, so ellipsisSpan stays the plain default ellipsis
     * without colour.
     */
    fun updateHighlight() {
        addedText?.let { text ->
            val spannable = SpannableString(ellipsisText)
            // Colours only the added part: for ellipsisText "…, 3 kg" and addedText "3 kg",
            // indices 3 to 7 are coloured and "…, " keeps the normal text colour.
            spannable.setSpan(
                ForegroundColorSpan(ellipsisColor),
                ellipsisText.indexOf(text),
                ellipsisText.length,
                SPANNABLE_SPAN_FLAG
            )
            ellipsisSpan = spannable
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = maxLines
        val measuredWidth = measuredWidth -
            compoundPaddingLeft.toFloat() - compoundPaddingRight.toFloat()
        // Room for maxLines full lines minus the suffix; for example, 2 lines of 300 px with a 60
        // px suffix leave 540 px for the text.
        val ellipsisTextWidth = count * measuredWidth - paint.measureText(ellipsisSpan.toString())
        val stringToShow = TextUtils.ellipsize(
            text, paint, ellipsisTextWidth, ellipsize
        ).toString()
        val fullText = text.toString()
        // The text is rewritten only when ellipsize actually shortened it.
        if (stringToShow != fullText) {
            resultBuilder.clear()
            val ellipsisWidth = (measuredWidth - paint.measureText(ellipsisText)) * count
            // This branch is taken when the suffix alone is at least as wide as a line, so the
            // suffix cannot share the last line.
            if (ellipsisWidth <= 0) {
                val secondLineText = resultBuilder.append(text).subSequence(
                    0,
                    if (cutAtEllipsis) {
                        text.indexOf(ellipsisText)
                    } else {
                        text.indexOf(" ")
                    }.let { if (it < 0) text.length else it }
                )
                // The added string is shortened to whatever width the kept head leaves.
                // ellipsisText is then rebuilt from that shorter value, and updateHighlight runs
                // again so the coloured span matches it.
                val secondLineAvailable = count * measuredWidth - paint.measureText(secondLineText.toString())
                addedText = TextUtils.ellipsize(
                    addedText, paint, secondLineAvailable, ellipsize
                ).toString().also {
                    ellipsisText = "${defaultEllipsis}, $it"
                }
                updateHighlight()
                resultBuilder.clear()
                resultBuilder.append(secondLineText)
                text = resultBuilder.append(ellipsisSpan)
            } else {
                // Uses the layout produced by super.onMeasure. Every line before the last is kept
                // as it is, and only the last line is shortened to leave room for the suffix.
                val lastLineStart = layout.getLineStart(maxLines - 1)
                val availableWidth = measuredWidth - paint.measureText(ellipsisText)
                val lastLineText = TextUtils.ellipsize(
                    text.subSequence(lastLineStart, text.length), paint, availableWidth, ellipsize
                ).toString()
                    .replace("$defaultEllipsis", "")
                    .replace(",", "")
                text = resultBuilder.append(text.subSequence(0, lastLineStart)).append(lastLineText).append(ellipsisSpan)
            }
            cutAtEllipsis = true
        }
    }

    /**
     * Replaces any previous added string and recolours it at once. The new text is applied on the
     * next measure pass.
     */
    fun setAddedText(addedText: String) {
        this.addedText = addedText
        ellipsisText = "${defaultEllipsis}, $addedText"
        updateHighlight()
    }

    companion object {
        private const val SPANNABLE_SPAN_FLAG = 33
    }
}
