/*
 * Base for badge views: subclasses supply the inner view and bind. This class fixes the badge
 * height during measuring and tints the inner view's background. With a null badgeHeight the
 * height is measured unconstrained. Otherwise the badge is measured at exactly that height.
 */
package app.badge.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.product5.PromotionalBadge
import app.ui.util.DateFormatter

abstract class BadgeView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
    defStyleRes: Int,
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    abstract val view: View

    /**
     * Built once and reused for every sold-out tint.
     */
    private val tintFilter = PorterDuffColorFilter(resources.getColor(R.color.click_effect), PorterDuff.Mode.SRC_IN)

    abstract fun bind(badge: PromotionalBadge, isSoldOut: Boolean)

    var badgeHeight: Int? = null
        set(value) {
            field = value

            // Before the first layout no request is needed, because the coming measure pass reads
            // the new value anyway.
            if (isLaidOut) {
                requestLayout()
            }
        }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = badgeHeight
        if (height == null) {
            // An UNSPECIFIED spec lets the content choose its height, ignoring the parent's height
            // limit.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        } else {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
            // Forces the reported height to badgeHeight even if super measured a different one.
            setMeasuredDimension(measuredWidth, height)
        }
    }

    fun applyTint(colorString: String?, isSoldOut: Boolean) {
        if (isSoldOut) {
            view.background.colorFilter = tintFilter
        } else if (colorString != null) {
            // An unparsable colour leaves the background filter untouched.
            val color = DateFormatter.parseColor(colorString)?.toInt()
            if (color != null) {
                view.background.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }
}
