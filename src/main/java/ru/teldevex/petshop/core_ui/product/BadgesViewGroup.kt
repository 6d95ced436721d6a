/*
 * Fills a row or column with promotion badges, using a text badge when a promotion has a title and
 * an image badge otherwise. Each badge's height follows the group's orientation at the moment of
 * the call. A divider drawable separates neighbouring badges. The last content is cached, so
 * passing equal content again leaves the existing children untouched.
 */
package ru.teldevex.petshop.core_ui.product

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.badge.view.ImageBadgeView
import app.badge.view.TextBadgeView
import app.product5.PromotionalBadge
import ru.teldevex.petshop.core_ui.R

class BadgesViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0, 0) {

    data class BadgesContent(
        val promotionsList: ArrayList<PromotionalBadge>?,
        val unavailable: Boolean
    )

    init {
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.div_badges)
    }

    private var badges: BadgesContent? = null

    fun setBadges(badgesContent: BadgesContent) {
        // Uses data-class equality of the list and the flag, so equal content skips the rebuild
        // even if the orientation has changed since.
        if (badges == badgesContent) {
            return
        }
        badges = badgesContent

        removeAllViews()

        // A null or empty list leaves the group with no children after the removal above.
        badgesContent.promotionsList?.takeIf { it.isNotEmpty() }?.forEach { promotion ->
            (if (promotion.title != null) {
                TextBadgeView(context)
            } else {
                ImageBadgeView(context)
            }).also { view ->
                view.setBadgeHeight(
                    view.context.resources.getDimensionPixelSize(
                        if (orientation == HORIZONTAL) {
                            R.dimen.badges_height_horizontal
                        } else {
                            R.dimen.badges_height_vertical
                        }
                    )
                )
                // Every badge gets the same unavailable flag.
                view.bind(promotion, badgesContent.unavailable)
            }.let(::addView)
        }
    }
}
