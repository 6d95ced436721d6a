/*
 * Helpers shared by bottom-sheet screens: a scroll-driven header style that both scroll listeners
 * apply, and extensions that adjust a BottomSheetDialogFragment's dialog window and sheet. Each
 * dialog extension reads the fragment's dialog and does nothing when there is none. expandSheet
 * sets the sheet to full height and then calls setSheetTopMargin to leave a gap above it.
 */
package app.ui.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.layout.util.dpToPx

val scrimColor = Color.parseColor("#33000000")
private val beigeColor = Color.parseColor("#FFBEBEBE")

fun applyScrollStyle(
    scrollY: Int,
    threshold: Int,
    layout: ConstraintLayout,
    titleView: View,
    subtitleView: View,
    expandedMargins: ButtonMargins,
    collapsedMargins: ButtonMargins,
    contentView: View?,
    foreground: Drawable?,
) {
    // Below threshold the collapsed margins apply and the foreground is removed; at or above it
    // the expanded margins and the foreground apply. The foreground changes only when both
    // contentView and foreground exist. For example, with threshold 100, scrollY 99 collapses and
    // scrollY 100 expands.
    if (scrollY < threshold) {
        if (contentView != null && foreground != null) {
            contentView.foreground = null
        }
        titleView.setTopMarginDp(collapsedMargins.top)
        titleView.setBottomMarginDp(collapsedMargins.bottom)
        subtitleView.setTopMarginDp(collapsedMargins.top)
        subtitleView.setBottomMarginDp(collapsedMargins.bottom)
        layout.requestLayout()
    } else {
        if (contentView != null && foreground != null) {
            contentView.foreground = foreground
        }
        titleView.setTopMarginDp(expandedMargins.top)
        titleView.setBottomMarginDp(expandedMargins.bottom)
        subtitleView.setTopMarginDp(expandedMargins.top)
        subtitleView.setBottomMarginDp(expandedMargins.bottom)
        layout.requestLayout()
    }
}

fun getStatusBarHeight(dialog: Dialog): Int? {
    // Null when the dialog has no owner activity, and 0 when the platform status_bar_height
    // dimension is not found; otherwise it is that size in pixels.
    return dialog.ownerActivity?.let { context ->
        val resourceId = context.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }
}

fun BottomSheetDialogFragment.setDecorVisible(visible: Boolean) {
    t0?.window?.decorView?.apply {
        this.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

fun BottomSheetDialogFragment.makeWindowTransparent() {
    t0?.window?.apply {
        setDimAmount(0.23f)
        statusBarColor = Color.TRANSPARENT
    }
}

fun BottomSheetDialogFragment.setDismissListeners(
    onDismiss: () -> Unit,
) {
    t0?.let { dialog ->
        dialog.window
            ?.decorView
            ?.findViewById<View>(R.id.touch_outside)
            ?.setOnClickListener(DismissClickListener(onDismiss))
        // A back-key release and a tap on the touch_outside view both call onDismiss; setting the
        // click listener replaces whatever listener that view already had.
        dialog.setOnKeyListener(DialogKeyListener(onDismiss))
    }
}

fun BottomSheetDialogFragment.expandSheet() {
    val sheet = t0?.findViewById<FrameLayout>(
        R.id.design_bottom_sheet
    )
    sheet?.layoutParams?.height =
        ViewGroup.LayoutParams.MATCH_PARENT
    setSheetTopMargin(12)
}

fun BottomSheetDialogFragment.setSheetTopMargin(
    dp: Int,
) {
    val sheet = t0?.findViewById<FrameLayout>(
        R.id.design_bottom_sheet
    )
    // Returns early when there is no sheet or its parent is not a View. The parent's params must
    // be FrameLayout.LayoutParams or the cast throws. Only the top margin changes, and reassigning
    // layoutParams applies it.
    val parent = sheet?.parent as? View ?: return
    val layoutParams =
        parent.layoutParams as FrameLayout.LayoutParams
    layoutParams.setMargins(
        layoutParams.leftMargin,
        dpToPx(dp),
        layoutParams.rightMargin,
        layoutParams.bottomMargin
    )
    parent.layoutParams = layoutParams
}

/** The sheet's dialog (the decompiled name of DialogFragment.getDialog()). */
private val BottomSheetDialogFragment.t0: Dialog?
    get() = dialog
