package app.shop.badges

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import app.product5.PromotionalBadge
import app.theme.AppTheme
import app.ui.components.Badge
import util.ColorParser

/** The product row's promotional badges over its pictures (app.cart.handlers.productItem), one under another; faded for a product not in stock. */
@Composable
fun showBadges(badges: List<PromotionalBadge>, isEnabled: Boolean, modifier: Modifier = Modifier) {
    Column(modifier.alpha(if (isEnabled) 1f else 0.5f), verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)) {
        badges.forEach { badge ->
            Badge(ColorParser.parseColor(badge.color)?.let { Color(it) } ?: AppTheme.colors.accent.primary, badge.title.orEmpty())
        }
    }
}
