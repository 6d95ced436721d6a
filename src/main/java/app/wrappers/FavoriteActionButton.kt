/*
 * Shows a floating action button for one FavoriteAction that animates in and out with its visible
 * flag and can place a price row above a gradient button. FavoriteActionButton works out from kind
 * and price whether the price row appears. It lays out the column and hands the button's content
 * to the Label extension, which picks text, and for Resume an icon, by kind. The same price flag
 * also sets the button's top padding, so the gap above the button looks the same with or without
 * the row.
 */
package app.wrappers

import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.autoorder.state.FavoriteAction
import app.cart.ui2.PetshopGradientButton
import app.utils.format

/**
 * These four actions cover every Kind, and Resume appears twice: once with price = 123, which
 * turns on the price row, and once with no price argument.
 */
val favoriteActions = listOf(
    FavoriteAction(FavoriteAction.Kind.Save, visible = true),
    FavoriteAction(FavoriteAction.Kind.Pay, visible = true, count = 2000),
    FavoriteAction(FavoriteAction.Kind.Resume, visible = true, count = 2000, price = 123),
    FavoriteAction(FavoriteAction.Kind.Resume, visible = true, count = 2000),
)

@Composable
fun FavoriteActionButton(
    state: FavoriteAction,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The price row shows only for Resume with a price above zero. For example, Resume with price
    // 123 gives true, Resume with price 0 gives false, and Pay gives false at any price.
    val localPrice = state.kind == FavoriteAction.Kind.Resume && state.price > 0


    // Entering fades and scales in on a spring of stiffness 400, and exiting scales out on the
    // same spring and fades. The caller's modifier goes on this animated container, not on the
    // inner column.
    AnimatedVisibility(
        visible = state.visible,
        modifier = modifier,
        enter = fadeIn() + scaleIn(animationSpec = spring(stiffness = 400f)),
        exit = scaleOut(animationSpec = spring(stiffness = 400f)) + fadeOut(),
        label = "Floating button"
    ) {
        // The shadow comes before the background, so the elevation follows the rectangle drawn
        // behind the whole column, price row included.
        Column(
            modifier = Modifier
                .shadow(LocalDimensions.current.elevation)
                .background(LocalColorScheme.current.background, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if(localPrice) {
                // The row gets vertical padding on both sides, and that supplies the space between
                // it and the button below.
                Row(
                    modifier = Modifier.padding(
                        start = LocalDimensions.current.spacing,
                        top = LocalDimensions.current.verticalPadding,
                        end = LocalDimensions.current.spacing,
                        bottom = LocalDimensions.current.verticalPadding
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(2131165595),
                        contentDescription = null,
                        modifier = Modifier.size(LocalDimensions.current.iconSize)
                    )
                    Spacer(modifier = Modifier.width(LocalDimensions.current.iconSpacing))
                    // The price goes through format() before it is put into the string resource.
                    Text(stringResource(2131820736, state.price.format()))
                }
            }
            // The price row already supplies the spacing above the button
            PetshopGradientButton(
                onClick = onClick,
                modifier = Modifier
                    .padding(
                        start = LocalDimensions.current.spacing,
                        top = if (localPrice) 0.dp else LocalDimensions.current.spacing,
                        end = LocalDimensions.current.spacing,
                        bottom = LocalDimensions.current.spacing
                    )
                    .fillMaxWidth(),
                enabled = state.enabled,
            ) {
                // The button only hosts the label, while enabled and onClick come straight from
                // state and the caller.
                state.Label()
            }
        }
    }
}

/**
 * Save shows a fixed string. Pay puts the formatted count into its string, so 2000 becomes the
 * result of 2000.format(). Resume puts an icon before a fixed string, using the same iconSpacing
 * gap as the price row.
 */
@Composable
fun FavoriteAction.Label() {
    when (kind) {
        FavoriteAction.Kind.Save -> Text(stringResource(2131821030))
        FavoriteAction.Kind.Pay -> Text(stringResource(2131820579, count.format()))
        FavoriteAction.Kind.Resume -> Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(2131165620), contentDescription = null)
            Spacer(modifier = Modifier.width(LocalDimensions.current.iconSpacing))
            Text(stringResource(2131820775))
        }
    }
}
