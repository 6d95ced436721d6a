/*
 * Draws a full-width contact call-to-action on a shadowed panel: a Column carries the elevation
 * shadow and the theme background, and a gradient button inside it runs the caller's onClick. The
 * button's label comes from GradientButtons.GradientButton, so the text is changed there, not
 * here.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import app.ui.button.AppGradientButton as PetshopGradientButton // buttons.PetshopGradientButton
import app.theme.LocalColors
import app.theme.LocalDimensions

@Composable
fun ContactButton(onClick: () -> Unit) {
    val dimensions = LocalDimensions.current
    Column(
        modifier = Modifier
            .shadow(dimensions.shadowElevation)
            .background(LocalColors.current.background, RectangleShape)
    ) {
        // The padding is uneven: spacingMedium on top and largeSpacing on the bottom and both
        // sides. fillMaxWidth comes after it, so the button spans the panel's width minus the side
        // padding.
        PetshopGradientButton(
            onClick = onClick,
            modifier = Modifier
                .padding(
                    top = dimensions.spacingMedium, // mediumSpacing
                    bottom = dimensions.largeSpacing,
                    start = dimensions.largeSpacing,
                    end = dimensions.largeSpacing
                )
                .fillMaxWidth(),
            false,
            content = GradientButtons.GradientButton
        )
    }
}
