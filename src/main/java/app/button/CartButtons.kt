package app.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.cart.ui2.PetshopIconButton
import app.theme.LocalColors
import app.theme.LocalDimensions

/**
 * The cart row's wide button (engraving, similar products, the removed line's label): the theme's text colour on
 * [containerColor], greyed while not [enabled]. Written from its caller (app.cart9 CartProduct).
 */
@Composable
fun CartButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = Color.Transparent,
    content: @Composable RowScope.() -> Unit,
) {
    val colors = LocalColors.current
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = androidx.compose.foundation.shape.RoundedCornerShape(LocalDimensions.current.sizeDp12),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = containerColor, contentColor = colors.text.primary),
        contentPadding = PaddingValues(horizontal = LocalDimensions.current.sizeDp12, vertical = 0.dp),
        content = content,
    )
}

/** A row's icon action (favourite, notify, delete): the app's PetshopIconButton, its icon in the theme's icon colour. */
@Composable
fun IconActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable () -> Unit,
) {
    PetshopIconButton(onClick = onClick, modifier = modifier, contentPadding = contentPadding) {
        CompositionLocalProvider(LocalContentColor provides LocalColors.current.icons.primary, content = content)
    }
}
