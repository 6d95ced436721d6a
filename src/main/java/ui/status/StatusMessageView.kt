/*
 * Text view that shows a status message. It widens its side padding once the laid-out text wraps
 * past one line, and it takes its background drawable from a StatusState.
 */
package ui.status

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ui.layout.util.dp

/**
 * Status message widget, that contains long or short message text
 */

class StatusMessageView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var callback: (() -> Unit)? = null

    fun setMessage(message: String) {
        text = message

        // lineCount is known only after layout, so the check is posted to run once the new text is
        // measured. Padding is only ever widened and is never reset for a later single-line
        // message.
        post {
            val isMultiLines = lineCount > 1

            if (isMultiLines) {
                setPadding(32.dp, paddingTop, 32.dp, paddingBottom)
            }
        }
    }

    fun setState(state: StatusState) {
        background = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, state.iconRes)
    }
}
