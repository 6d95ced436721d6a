/*
 * Draws a two-by-two grid of outlined, equal-width buttons inside a column and turns each tap into
 * a UiEvent passed to the caller's action callback. Because it extends ColumnScope, the first row,
 * the spacer and the second row stack vertically in that order. Three buttons send OnFavoriteClick
 * with BadgePosition TopRight, Top and Right, and the fourth sends OnSearchClick. All four share
 * the theme's padding, spacing, outline color and border width, and take their content from
 * ShopButtonLambdas.
 */
package app.orders.ui

import E.T_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.badge.position.BadgePosition
import app.cart.ui2.petshopButton
import app.events2.UiEvent
import app.theme.AppTheme

@Composable
fun ColumnScope.ActionBar(
    action: (UiEvent) -> Unit,
) {
    // In the top row, weight(1f) on both buttons splits the width left after the spacing equally
    // between them.
    Row(
        modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontalPadding).fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
    ) {
        petshopButton(
            onClick = { action(UiEvent.OnFavoriteClick(BadgePosition.TopRight)) },
            modifier = Modifier.weight(1f).semantics { role = Role.Button },
            border = T_2.a(AppTheme.colors.outline.primary, AppTheme.dimens.borderWidth),
            content = ShopButtonLambdas.firstButtonContent,
        )
        petshopButton(
            onClick = { action(UiEvent.OnFavoriteClick(BadgePosition.Top)) },
            modifier = Modifier.weight(1f).semantics { role = Role.Button },
            border = T_2.a(AppTheme.colors.outline.primary, AppTheme.dimens.borderWidth),
            content = ShopButtonLambdas.secondButtonContent,
        )
    }
    // This uses the same spacing value as the gap between buttons, so the vertical and horizontal
    // gaps match.
    Spacer(modifier = Modifier.height(AppTheme.dimens.spacing))
    Row(
        modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontalPadding).fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
    ) {
        petshopButton(
            onClick = { action(UiEvent.OnFavoriteClick(BadgePosition.Right)) },
            modifier = Modifier.weight(1f).semantics { role = Role.Button },
            border = T_2.a(AppTheme.colors.outline.primary, AppTheme.dimens.borderWidth),
            content = ShopButtonLambdas.thirdButtonContent,
        )
        // Only this button sends a search event instead of a favorite event, and it sits at the
        // bottom right of the grid.
        petshopButton(
            onClick = { action(UiEvent.OnSearchClick) },
            modifier = Modifier.weight(1f).semantics { role = Role.Button },
            border = T_2.a(AppTheme.colors.outline.primary, AppTheme.dimens.borderWidth),
            content = ShopButtonLambdas.fourthButtonContent,
        )
    }
}
