/*
 * Renders one order detail row with an icon, a title, a subtitle that can hold links, and a
 * divider. bindItem loads the icon from a resource id in preference to a URL. It sets subtitle
 * margin and title line spacing by whether a delivery cost is present. It gives clickable
 * subtitles a ripple, padding, wrap-content width and a guideline offset. setDividerVisible moves
 * the same guideline, so the later of the two calls decides its end offset.
 */
package ru.teldevex.petshop.core_ui.order

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import ui.layout.util.dp
import app.ui.notification.OrderDetail
import app.ui.view.setMargins
import app.ui.view.setTextOrHide
import app.ui.view.setTopMarginDp
import app.view.binding2.DetailItemBinding
import coil.load
import ru.teldevex.petshop.core_ui.R

class OrderDetailItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: DetailItemBinding

    init {
        inflate(context, R.layout.detail_item, this)

        binding = DetailItemBinding.bind(this)
    }

    fun bindItem(detail: OrderDetail) {
        // If neither a resource nor a URL is given, no load is started and the icon view is left
        // as it was.
        if (detail.iconRes != null) {
            binding.detailIcon.load(detail.iconRes)
        } else if (detail.iconUrl != null) {
            binding.detailIcon.load(detail.iconUrl)
        }

        binding.title.text = detail.title

        with(binding.subtitle) {
            // The movement method makes link spans inside the subtitle respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            setTextOrHide(detail.subtitle)
        }

        // hasDeliveryCost is nullable, and null is treated the same as false.
        val isDeliveryCostPresent = detail.hasDeliveryCost == true

        with(binding) {
            if (isDeliveryCostPresent) {
                // With a delivery cost, the subtitle sits 7 dp below the title and title lines get
                // 9 dp of extra spacing. Without one, these are 4 dp and 3 dp.
                subtitle.setTopMarginDp(7)
                title.setLineSpacing(9.dp.toFloat(), 1f)
            } else {
                subtitle.setTopMarginDp(4)
                title.setLineSpacing(3.dp.toFloat(), 1f)
            }

            if (detail.isSubtitleClickable) {
                with(binding.subtitle) {
                    foreground = ContextCompat.getDrawable(context, R.drawable.ripple_subtitle)
                    // Wrapping the width keeps the ripple foreground and padding around the text
                    // itself rather than across the whole row.
                    layoutParams = layoutParams.apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
                    // A transparent highlight stops a tapped link from painting a selection colour
                    // under the ripple.
                    highlightColor = Color.TRANSPARENT
                    val margin = resources.getDimensionPixelSize(R.dimen.spacing_12)
                    setPadding(margin, margin, margin, margin)
                    setMargins(24, 1, marginEnd, marginBottom)
                }
                val marginValue = resources.getDimensionPixelSize(R.dimen.spacing_13)
                // This guideline end is overwritten if setDividerVisible is called after bindItem.
                guideline.setGuidelineEnd(marginValue)
            }
        }
    }

    /**
     * A visible divider sets the guideline end to spacing_28, and a hidden one sets it to
     * spacing_20. Both values are converted from dimension resources and truncated to whole
     * pixels.
     */
    fun setDividerVisible(isVisible: Boolean) {
        binding.divider.isVisible = isVisible

        val endMargin = if (isVisible) {
            resources.getDimension(R.dimen.spacing_28).toInt()
        } else {
            resources.getDimension(R.dimen.spacing_20).toInt()
        }

        binding.guideline.setGuidelineEnd(endMargin)
    }
}
