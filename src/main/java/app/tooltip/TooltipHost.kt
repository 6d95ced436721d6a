/*
 * Shows a pager tooltip for an anchor view inside an overlay added to the container. showHint
 * builds an ItemPagerView from order blockers, informers or both, adds it to the overlay and
 * records the anchor. The touch listener, the close callback and the detach listener each clear
 * the shared tooltip and anchorView state, removing the view from the overlay.
 */
package app.tooltip

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.cart3.Informer
import ui.layout.util.DimensionUtils
import checkout.model.AutoChooseActionData
import checkout.model.OrderBlocker

@SuppressLint("ClickableViewAccessibility")
class TooltipHost(
    val container: ViewGroup,
    val statusBarHeight: Int
) {
    val overlay: FrameLayout = FrameLayout(container.context)
    var tooltip: ItemPagerView? = null
    /**
     * The view the current tooltip belongs to; it can stay set after the tooltip is removed, when
     * a touch lands on the anchor.
     */
    var anchorView: View? = null

    init {
        val host = this
        container.addView(host.overlay)
        host.overlay.setOnTouchListener(HintTouchListener(host))
    }

    interface Callbacks

    fun showHint(
        host: View,
        autoChooseAction: (AutoChooseActionData) -> Any = SemanticsAction(0),
        items: List<OrderBlocker>? = null,
        list: List<Informer>? = null
    ) {

        val owner = this

        // A call without blockers for the anchor that already owns the tooltip closes it first; a
        // call with blockers skips this step.
        if (
            if (!(items != null && items.isNotEmpty())) {
                owner.anchorView == host
            } else {
                false
            }
        ) {
            owner.overlay.removeView(owner.tooltip)
            owner.tooltip = null
            owner.anchorView = null
        }

        // A tooltip is built only for blockers or informers on an anchor other than the current
        // one. Because of the step above, informers alone for the same anchor rebuild it, while
        // blockers for the same anchor leave the tooltip as it is.
        if (
            if (items != null && items.isNotEmpty() || list != null) {
                !(owner.anchorView == host)
            } else {
                false
            }
        ) {
            val pagerView = ItemPagerView(owner.container.context).apply {
                layoutParams = ViewGroup.LayoutParams(-2, -2)
                setOnClickListener(null)
                // Closing clears the tooltip state, the choice callback is passed through, and
                // each page change hides the tooltip and posts a repositioning run.
                onCloseAction = DeleteBlockerReference(owner)
                onChooseSetTooltipClick = autoChooseAction
                onPageChanged = UpdatePositionReference(owner)
            }
            owner.tooltip = pagerView

            val layoutBinding = pagerView.binding

            if (items != null) {
                pagerView.data.addAll(items)

                val itemCount = items.size
                // Two or more blockers give a fixed 288 dp card, while a single blocker wraps its
                // content.
                val isWide = itemCount > 1 // left out (other version: its blocker had content.isWide): || items.any { it.content.isWide }

                val width = if (isWide) {
                    DimensionUtils.dpToPx(288)
                } else {
                    -2
                }

                val layoutParams = layoutBinding.cardViewRoot.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")

                layoutParams.width = width
                layoutBinding.cardViewRoot.layoutParams = layoutParams
                pagerView.updateButtons()
            }

            if (list != null) {
                // The informer list must be non-empty since first() is taken; the first name
                // becomes the title, and only informers with a non-empty description get a row.
                val firstItem = list.first()
                layoutBinding.hintText.text = firstItem.name

                val filteredList = list.filterTo(mutableListOf()) {
                    it.description.length > 0
                }

                val hintsContainer = layoutBinding.linearLayout

                val iterator = filteredList.iterator()

                while (iterator.hasNext()) {
                    val informer = iterator.next()

                    // Each row is inflated with the container for layout params but not attached,
                    // then added explicitly; a missing text or icon view throws with its resource
                    // name.
                    val inflater = LayoutInflater.from(pagerView.context)
                    val linearLayout = layoutBinding.linearLayout
                    val inflatedView =
                        inflater.inflate(R.layout.item_pager_hint, linearLayout, false)

                    hintsContainer.addView(inflatedView)

                    val hintTextView = inflatedView.findViewById<TextView>(R.id.hintTextView)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${inflatedView.resources.getResourceName(
                            R.id.hintTextView
                        )}"
                        )
                    inflatedView.findViewById<ImageView>(R.id.iconImageView)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${inflatedView.resources.getResourceName(
                            R.id.iconImageView
                        )}"
                        )
                    inflatedView as ConstraintLayout

                    hintTextView.text = informer.description
                }

                // If any row was added, the rows are shown, the title's bottom padding becomes 3.5
                // dp in pixels, and the page-change callback hides and repositions the tooltip.
                if (hintsContainer.childCount != 0) {
                    hintsContainer.visibility = View.VISIBLE
                    val textView = layoutBinding.hintText
                    val newPaddingBottom = DimensionUtils.dpToPxFloat(3.5f).toInt()
                    textView.setPadding(
                        textView.paddingLeft,
                        textView.paddingTop,
                        textView.paddingRight,
                        newPaddingBottom
                    )
                    pagerView.onPageChanged?.invoke()
                }
            }

            owner.overlay.addView(pagerView)
            owner.anchorView = host

            // An anchor that is not attached gets its new tooltip removed at once; otherwise a
            // listener tears it down when the anchor detaches.
            if (!host.isAttachedToWindow) {
                owner.overlay.removeView(owner.tooltip)
                owner.tooltip = null
                owner.anchorView = null
            } else {
                host.addOnAttachStateChangeListener(AttachStateListener(host, owner))
            }
        }

    }
}
