package app.snackbar

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import easysnackbar.CustomContentLayout // com.sun.easysnackbar
import easysnackbar.EasySnackBar // com.sun.easysnackbar
import ui.layout.util.dpToPx as toPx
import ru.teldevex.petshop.R
import ui.status.DismissCallback
import ui.status.StatusMessageView
import ui.status.StatusState
import app.core.SwipeListener
import java.util.regex.Pattern

@SuppressLint("WrongConstant")
fun View.showSnackBar(
    text: String,
    statusState: StatusState,
    topPadding: Int?
) {

    val statusView = StatusMessageView(context, null, 0).apply {
        setPadding(12.toPx(), 11.toPx(), 12.toPx(), 11.toPx())
        setTextAppearance(R.style.T2_Medium)
        includeFontPadding = false
        gravity = Gravity.CENTER
        setLineSpacing(0f, 1.1f)

        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(16.toPx(), 4.toPx(), 16.toPx(), 0)
        }

        setOnTouchListener(
            SwipeListener(context, DismissCallback(0, this))
        )

        setState(statusState)

        val originalText = text
        // Stays unchanged if an escape sequence cannot be decoded
        var message = originalText

        val unicodeEscapePattern =
            Pattern.compile("""\\u([0-9A-Fa-f]{4})""")

        val matcher = unicodeEscapePattern.matcher(originalText)
        val sb = StringBuffer()
        var found = true

        // Each find copies the text before the match plus the decoded character into sb. Only when
        // no match remains does appendTail add the rest and replace message, so an exception
        // thrown midway leaves the original text in place.
        while (found) {
            found = try {
                if (matcher.find()) {
                    val hex = matcher.group(1)
                    // Four hex digits give a value from 0 to FFFF, which Character.toChars turns
                    // into a single char.
                    val codePoint = hex?.toInt(16) ?: 0
                    val characters = Character.toChars(codePoint)
                    // quoteReplacement stops a decoded backslash or dollar sign from being read as
                    // a group reference by appendReplacement.
                    matcher.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(String(characters)))
                    true
                } else {
                    matcher.appendTail(sb)
                    message = sb.toString()
                    false
                }
            } catch (e: Exception) {
                break
            }
        }

        setMessage(message)

    }

    // Walk up the hierarchy to find the view group the snack bar is attached to
    var current: View? = this
    var parentGroup: ViewGroup? = null
    // Stops at the first CoordinatorLayout or at the frame with id android.R.id.content. Any other
    // FrameLayout is remembered and then overwritten by higher ones, so when neither is found the
    // outermost FrameLayout is used.
    while (current != null) {
        if (current is CoordinatorLayout) {
            parentGroup = current
            break
        }
        if (current is FrameLayout) {
            if (current.id == android.R.id.content) {
                parentGroup = current
                break
            }
            parentGroup = current
        }
        val parent: ViewParent? = current.parent
        current = parent as? View
    }
    // Throws when neither the receiver nor any ancestor is a CoordinatorLayout or FrameLayout.
    if (parentGroup == null) {
        throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
    }

    val layout = LayoutInflater.from(parentGroup.context)
        .inflate(R.layout.snackbar_status_content, parentGroup, false) as CustomContentLayout
    layout.addView(statusView)

    val snackBar = EasySnackBar(parentGroup, layout, layout)
    snackBar.duration = 5000
    // Only the top padding is replaced; a null keeps the view's own padding.
    if (topPadding != null) {
        val snackBarView = snackBar.view
        snackBarView.setPadding(
            snackBarView.paddingLeft,
            topPadding,
            snackBarView.paddingRight,
            snackBarView.paddingBottom
        )
    }

    statusView.callback = { snackBar.dismiss() }

    // Posting defers show until the receiver's message queue runs the action.
    post { snackBar.show() }

}
