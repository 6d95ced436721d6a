package app.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import ui.layout.util.dpToPx

// View helpers the views and screens import (margins in dp, text-or-hide, keyboard).

val View.marginParams: ViewGroup.MarginLayoutParams
    get() = layoutParams as ViewGroup.MarginLayoutParams

fun View.setTopMarginDp(dp: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = dp.dpToPx }

fun View.setBottomMarginDp(dp: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = dp.dpToPx }

fun View.setMarginStartDp(dp: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = dp.dpToPx }

/** Top margin in px. */
fun View.setTopMargin(px: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = px }

/** Top margin in dp (read back rounded down). */
var View.topMarginDp: Int
    get() = (marginParams.topMargin / resources.displayMetrics.density).toInt()
    @JvmName("putTopMarginDp") set(value) = setTopMarginDp(value)

/** Start margin in dp (read back rounded down). */
var View.marginStartDp: Int
    get() = (marginParams.marginStart / resources.displayMetrics.density).toInt()
    @JvmName("putMarginStartDp") set(value) = setMarginStartDp(value)

/** Shows [text], or hides the view when it is null or empty. */
infix fun TextView.setTextOrHide(text: CharSequence?) {
    this.text = text
    isVisible = !text.isNullOrEmpty()
}

/** Runs [action] on the view's message queue, after the current layout pass. */
fun View.postAction(action: () -> Unit) {
    post { action() }
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/** Focuses the view and opens the soft keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** The nearest ancestor of [view] with the id [parentId], or null when none has it. */
fun findParentById(view: View, parentId: Int): View? {
    var parent = view.parent
    while (parent is View) {
        if (parent.id == parentId) return parent
        parent = parent.parent
    }
    return null
}

/** Rows of a list: full width, wrapped height, the margins given in px ([end] and [bottom] repeat [start] and [top]). */
fun View.setLayoutParamsWithMargins(start: Int, top: Int, end: Int = start, bottom: Int = top) {
    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .apply { setMargins(start, top, end, bottom) }
}

/** Sets the four margins in px (OrderDetailItem's clickable subtitle passes its current end and bottom ones). */
fun View.setMargins(start: Int, top: Int, end: Int, bottom: Int) =
    updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(start, top, end, bottom) }

/** This view's bounds in [parent]'s coordinates (the hints place themselves by it). */
fun View.getRelativeRect(parent: ViewGroup): android.graphics.Rect =
    android.graphics.Rect().also { getDrawingRect(it); parent.offsetDescendantRectToMyCoords(this, it) }
