/*
 * Renders a full-width, horizontally centred sheet body: a decorative icon, a title line, then two
 * stacked full-width buttons labelled from PetshopButtonContentsAlt. Taps are not handled here.
 * Each button reports a fixed ClickAction through the action callback, so the caller decides what
 * happens. Only the outlined button reads bottomSheetState, and it is disabled while isLoading is
 * true.
 */
package app.bottomsheet2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.autoorder.state.BottomSheetState
import app.base.viewmodel.StringResources
import app.cart.ui2.PetshopGradientButton
import app.cart.ui2.PetshopOutlinedButton
import app.events.ScreenEvent
import app.theme.LocalDimensions
import app.theme.LocalTypography

@Composable
fun showAltBottomSheet(
    bottomSheetState: BottomSheetState,
    action: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(LocalDimensions.current.sheetIconTopSpacing))
        // A null contentDescription makes Compose accessibility services skip the icon as
        // decorative, and its size comes from separate width and height dimensions.
        Image(
            painter = painterResource(R.drawable.resetpassword_thunderbolt),
            contentDescription = null,
            modifier = Modifier.size(LocalDimensions.current.sheetIconWidth, LocalDimensions.current.sheetIconHeight)
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.sheetIconBottomSpacing))
        Text(text = StringResources.get(R.string.cp_gdpr_notice), style = LocalTypography.current.title)
        Spacer(modifier = Modifier.height(LocalDimensions.current.sheetTextBottomSpacing))
        PetshopGradientButton(
            onClick = { action(ClickAction.Avalanche) },
            content = PetshopButtonContentsAlt.gradientContent,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.buttonSpacing))
        // While a load is in progress this button cannot be tapped, so ClickAction.Quake cannot be
        // sent again. The gradient button above passes no enabled value at all.
        PetshopOutlinedButton(
            onClick = { action(ClickAction.Quake) },
            enabled = !bottomSheetState.isLoading,
            content = PetshopButtonContentsAlt.outlinedContent,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
