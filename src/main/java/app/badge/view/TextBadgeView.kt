/*
 * Shows a promotional title as text with its first letter capitalised. Sold-out badges get
 * light-grey text and the base class's sold-out tint. The badge colour adds extra padding when it
 * equals one of two colour resources.
 */
package app.badge.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.updatePadding
import app.product5.PromotionalBadge
import app.ui.util.DateFormatter
import app.view.binding2.SingleTextBinding
import dimens.dp
import java.util.Locale

class TextBadgeView(context: Context) : BadgeView(context, null, 0, 0) {

    private val binding = SingleTextBinding.inflate(LayoutInflater.from(context), this)

    override val view: TextView
        get() = binding.badgeText

    override fun bind(badge: PromotionalBadge, isSoldOut: Boolean) {
        val textView = binding.badgeText

        // For example, "sale" becomes "Sale". A null title clears the text.
        textView.text = badge.title?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }

        if (isSoldOut) {
            textView.setTextColor(resources.getColor(R.color.text_light_gray))
        }

        applyTint(badge.color, isSoldOut)

        // Padding follows the badge colour even when the badge is sold out. An unmatched or
        // unparsable colour leaves the padding as it was.
        if (badge.color != null) {
            val color = DateFormatter.parseColor(badge.color)?.toInt()
            when (color) {
                // The comparison is against resolved colour ints, so the parsed value must match
                // the ARGB value exactly.
                textView.context.getColor(R.color.badge_exclusive) ->
                    textView.updatePadding(right = 5.dp)
                textView.context.getColor(R.color.badge_promotion) ->
                    textView.updatePadding(left = 6.dp, right = 7.dp)
            }
        }
    }
}
