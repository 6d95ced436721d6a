package app.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import app.theme.LocalColors
import app.theme.LocalDimens

/**
 * The main button of a screen (the login screen's "next"): the theme's primary gradient, the
 * disabled colour while it can't be pressed, a progress circle in place of its content while
 * [isLoading] (and no clicks meanwhile).
 */
@Composable
fun AppGradientButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    val colors = LocalColors.current
    val dimens = LocalDimens.current
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = dimens.sizeDp48)
            .clip(RoundedCornerShape(dimens.sizeDp12))
            .background(if (enabled) colors.buttons.primary else SolidColor(colors.buttons.disabled))
            .clickable(enabled = enabled && !isLoading, role = Role.Button, onClick = onClick)
            .padding(horizontal = dimens.sizeDp16, vertical = dimens.sizeDp12),
        contentAlignment = Alignment.Center,
    ) {
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(dimens.sizeDp24), color = colors.text.light)
        } else {
            CompositionLocalProvider(LocalContentColor provides colors.text.light, androidx.compose.material3.LocalContentColor provides colors.text.light) {
                Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically, content = content)
            }
        }
    }
}

/** The order card's pay button: the accent, its label in [textStyle], a progress circle while [isLoading]. */
@Composable
fun LoadingButton(onClick: () -> Unit, modifier: Modifier, isLoading: Boolean, textStyle: TextStyle, content: @Composable () -> Unit) {
    Box(
        modifier.clip(RoundedCornerShape(LocalDimens.current.sizeDp8)).background(LocalColors.current.buttons.accent)
            .clickable(enabled = !isLoading, role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (isLoading) CircularProgressIndicator(Modifier.size(LocalDimens.current.sizeDp24), color = textStyle.color) else ProvideTextStyle(textStyle, content)
    }
}

/** A text-only button (the screens' secondary actions) in the accent colour. */
@Composable
fun AppTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    PetshopTextButton(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
}

/**
 * A text-only button in the accent colour; while [isLoading] a progress circle stands in for its
 * content and it takes no clicks.
 */
@Composable
fun PetshopTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    val colors = LocalColors.current
    val dimens = LocalDimens.current
    androidx.compose.material3.TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !isLoading,
    ) {
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(dimens.sizeDp24), color = colors.text.accent)
        } else {
            CompositionLocalProvider(
                LocalContentColor provides colors.text.accent,
                androidx.compose.material3.LocalContentColor provides colors.text.accent,
            ) { content() }
        }
    }
}
