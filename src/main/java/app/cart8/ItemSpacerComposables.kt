/*
 * Supplies reusable list-item gaps: two SizeSpacer variants that use the item dimension, and a
 * plain Spacer that uses the padding dimension.
 */
package app.cart8

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import designsystem.SizeSpacer
import app.theme.LocalColors
import app.theme.LocalDimensions

internal object ItemSpacerComposables {

    val ItemSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        SizeSpacer(Modifier.fillMaxWidth(), LocalDimensions.current.item)
    }

    /**
     * This matches the slot above but also passes the theme's primary color as a third argument.
     */
    val ItemSpacerColoredLambda: @Composable LazyItemScope.() -> Unit = {
        SizeSpacer(Modifier.fillMaxWidth(), LocalDimensions.current.item, LocalColors.current.primary)
    }

    /**
     * This gap uses the padding dimension rather than the item dimension, so it follows a
     * different theme value.
     */
    val ItemPaddingLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(LocalDimensions.current.padding))
    }
}
