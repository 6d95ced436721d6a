/*
 * Draws a footer section as a Column on the main surface colour. A thin strip with rounded bottom
 * corners sits at the top and a mirrored strip with rounded top corners sits at the bottom.
 * Between them, a padded and evenly spaced list of five TitledActionBar rows shows localized
 * titles. Every row's click handler wraps the caller's action together with an index. Only the
 * favorites row passes trailing content, a counter badge that appears when count is not null.
 */
package app.orders.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.R
import app.base.viewmodel.string
import app.dispatch.ActionInvoker
import app.dispatch.SelectItemLambda
import app.designsystem.appColors
import app.designsystem.appDimens
import app.events2.UiEvent
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.withContentColor
import app.theme.withFontSize13
import app.theme.withHeadlineStyle
import app.ui.components.CounterLabel

/**
 * A null count hides the favorites badge entirely, while 0 still shows a badge reading "0". The
 * action lambda is forwarded into every row's click handler.
 */
@Composable
fun ShopFooter(
    count: Int?,
    action: (UiEvent) -> Unit
) {
    Column(
        modifier = Modifier.background(appColors().surface.main, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top edge strip, full width and edgeHeight tall, with only its bottom corners rounded by
        // the spacing dimension.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(appDimens().edgeHeight)
                .background(
                    appColors().frame,
                    RoundedCornerShape(bottomEnd = appDimens().spacing, bottomStart = appDimens().spacing)
                )
        )
        // The rows are separated by the same spacing value that rounds the edge strips' corners.
        Column(
            modifier = Modifier.padding(
                horizontal = appDimens().horizontalPadding,
                vertical = appDimens().verticalPadding
            ),
            verticalArrangement = Arrangement.spacedBy(appDimens().spacing),
            horizontalAlignment = Alignment.Start
        ) {
            // Each click handler is remembered with action as its key, so the wrapper is rebuilt
            // only when a different action instance arrives.
            TitledActionBar(
                title = string(R.string.common_word_favorites),
                onClick = remember(action) { ThemeChoiceAction(0, action) },
                content = {
                    count?.let {
                        // The badge's colour, shape, text style and paddings all come from
                        // composition locals, so it follows the current theme.
                        val backgroundColor = LocalColorScheme.current.orderStatus.highlight
                        val text = it.toString()
                        val shape = LocalShapes.current.badge
                        val textStyle = LocalTypography.current.body.withFontSize13().withHeadlineStyle().withContentColor()
                        val horizontal = LocalDimensions.current.badgeHorizontalPadding
                        val vertical = LocalDimensions.current.badgeVerticalPadding
                        // PaddingValues takes start, top, end and bottom, so horizontal pads both
                        // sides and vertical pads top and bottom.
                        CounterLabel(
                            backgroundColor = backgroundColor,
                            text = text,
                            shape = shape,
                            textStyle = textStyle,
                            contentPadding = PaddingValues(horizontal, vertical, horizontal, vertical)
                        )
                    }
                }
            )
            // Passing null content leaves this row with just its title and arrow, and the same
            // holds for the three rows below.
            TitledActionBar(
                title = string(R.string.choice_item_bottom_menu),
                onClick = remember(action) { BottomBarChoiceAction(0, action) },
                content = null
            )
            TitledActionBar(
                title = string(R.string.orders_list_tab),
                onClick = remember(action) { ActionInvoker(1, action) },
                content = null
            )
            TitledActionBar(
                title = string(R.string.shared_orders_language_click),
                onClick = remember(action) { FavoriteAction(0, action) },
                content = null
            )
            TitledActionBar(
                title = string(R.string.theme_change_title),
                onClick = remember(action) { SelectItemLambda(1, action) },
                content = null
            )
        }
        // Bottom edge strip, the mirror of the top one, with only its top corners rounded.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(appDimens().edgeHeight)
                .background(
                    appColors().frame,
                    RoundedCornerShape(topStart = appDimens().spacing, topEnd = appDimens().spacing)
                )
        )
    }
}
