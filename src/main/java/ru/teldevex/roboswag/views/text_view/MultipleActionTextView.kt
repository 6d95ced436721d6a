/*
 * Text view on the ellipsizing base that turns off click, long click and highlight color and uses
 * a link movement method. It then reads two values from its styled attributes.
 */
package ru.teldevex.roboswag.views.text_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import app.mapping.getResourceIdOrNull
import ui.text.links.NoSelectLinkMovementMethod

class MultipleActionTextView(context: Context, attrs: AttributeSet?) :
    EllipsizeSpannableTextView(context, attrs, 0) {

    private data class SubstringClickAction(
        val substring: String,
        val action: () -> Unit,
    )

    init {
        isClickable = false
        isLongClickable = false
        highlightColor = Color.TRANSPARENT
        movementMethod = NoSelectLinkMovementMethod
    }

    private val actions = ArrayList<SubstringClickAction>()

    private val optionalIntAttr: Int?
    private val flagAttr: Boolean

    init {
        // Every read must happen before recycle(). flagAttr is false when the attribute is absent.
        context.obtainStyledAttributes(attrs, R.styleable.MultipleActionTextView).apply {
            optionalIntAttr = getResourceIdOrNull(R.styleable.MultipleActionTextView_attrName)
            flagAttr = getBoolean(R.styleable.MultipleActionTextView_attrBoolean, false)
            recycle()
        }
    }

}
