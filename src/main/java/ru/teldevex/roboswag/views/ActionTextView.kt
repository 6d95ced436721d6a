/*
 * Reads a link substring, an optional color and an underline flag from XML attributes, then turns
 * that part of the inflated text into a clickable span. The span calls whichever listener is
 * current at click time, so setOnActionClickListener may be called after inflation. Until then,
 * clicks do nothing.
 */
package ru.teldevex.roboswag.views

import android.content.Context
import android.util.AttributeSet
import app.mapping.getResourceIdOrNull
import ui.text.links.NoSelectLinkMovementMethod
import androidx.appcompat.widget.AppCompatTextView
import spans.setClickableSpan
import ru.teldevex.petshop.R

/**
 * TextView with a clickable part of its text that runs the action click listener.
 */
class ActionTextView : AppCompatTextView {

    private var actionClickListener: () -> Unit = DefaultAction()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        isClickable = false
        isLongClickable = false
        // Color 0 is fully transparent, so tapping the link shows no highlight.
        highlightColor = DEFAULT_FLAGS
        movementMethod = NoSelectLinkMovementMethod

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ActionTextView, 0, 0)
        val actionLink = typedArray.getString(R.styleable.ActionTextView_actionTextLink).orEmpty()
        val textColor = typedArray.getResourceIdOrNull(R.styleable.ActionTextView_actionTextColor)
        val isUnderline = typedArray.getBoolean(R.styleable.ActionTextView_isUnderline, false)
        // Only the text present at inflation gets the span, so text set later loses the clickable
        // part.
        val actionTextWithSpan = text.setClickableSpan(
            spanText = actionLink,
            isUnderline = isUnderline,
            textColorRes = textColor,
            clickableInfo = { actionClickListener.invoke() }
        )
        text = actionTextWithSpan
        // Recycled after every attribute is read, because reading typedArray afterwards would
        // throw.
        typedArray.recycle()
    }

    fun setOnActionClickListener(onClickAction: () -> Unit) {
        actionClickListener = onClickAction
    }

    @Suppress("EmptyFunctionBlock", "UNUSED_PARAMETER")
    private class DefaultAction : () -> Unit {
        override fun invoke() {
            //do nothing
        }
    }

    private companion object {
        const val DEFAULT_FLAGS = 0
    }
}
