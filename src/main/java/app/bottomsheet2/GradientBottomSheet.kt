/*
 * Lays out a title and two full-width buttons for a sheet, labelled from PetshopButtonContents,
 * and forwards taps as ClickAction events through the action callback. Unlike showAltBottomSheet,
 * the Column is neither filled nor centred here, so its width and alignment come only from the
 * caller's modifier.
 */
package app.bottomsheet2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.autoorder.state.BottomSheetState
import app.base.viewmodel.StringResources
import app.cart.ui2.PetshopGradientButton
import app.cart.ui2.PetshopOutlinedButton
import app.events.ScreenEvent
import app.theme.LocalDimensions
import app.theme.LocalTypography

@Composable
fun showGradientBottomSheet(
    bottomSheetState: BottomSheetState,
    action: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(LocalDimensions.current.sheetTitleTopSpacing))
        Text(
            StringResources.get(R.string.overview_feed_change_payment_newUser_bottomsheet_title),
            style = LocalTypography.current.title
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.sheetTitleBottomSpacing))
        // Only this button is tied to bottomSheetState. It is disabled while isLoading is true, so
        // ClickAction.Explosion cannot be sent during loading, while the outlined button below
        // gets no enabled value.
        PetshopGradientButton(
            onClick = { action(ClickAction.Explosion) },
            content = PetshopButtonContents.gradientContent,
            enabled = !bottomSheetState.isLoading,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.buttonSpacing))
        PetshopOutlinedButton(
            onClick = { action(ClickAction.Earthquake) },
            content = PetshopButtonContents.outlinedContent,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
