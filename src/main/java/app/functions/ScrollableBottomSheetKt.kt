/*
 * Renders the delete-profile confirmation as a bottom sheet: a centered title between two spacers,
 * then a gradient button and a text button whose labels come from ButtonStyles. The sheet keeps no
 * state of its own. It reads only the loading flag from the screen state. Both buttons report
 * clicks by passing an event to the caller's action callback. The title slot is null and the
 * bottom area is empty, so everything sits in the scrollable content.
 */
package app.functions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.events.DeleteProfileViewState
// left out (declared nowhere; the sheet's events under another name): import app.deleteprofile.ScreenAction
import app.ui.events.DeleteDialogEvent as ScreenAction
// left out (app.dialog's declared nowhere; the built one, title/alignment/padding/bottom slot): import app.dialog.ScrollableBottomSheetLayout
import bottomsheet.ScrollableBottomSheetLayout
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
// left out (app.ui.kit declared nowhere; the built buttons and theme): import app.ui.kit.PetshopGradientButton
// (app.cart.ui2 listed) import app.cart.ui2.PetshopGradientButton
import app.ui.button.AppGradientButton as PetshopGradientButton
import app.ui.button.PetshopTextButton
import app.theme.LocalDimens
import app.theme.LocalTypography
import ru.teldevex.petshop.feature_profile.R
import app.theme.center as centered

private val previewState = DeleteProfileViewState(false)

/**
 * OnDeleteClick goes to the gradient button and OnStayClick to the text button, and only the text
 * button receives state.isLoading.
 */
@Composable
fun showScrollableBottomSheet(
    state: DeleteProfileViewState,
    action: (ScreenAction) -> Unit,
) {
    // The content padding and both spacers use the same sizeDp16 dimension from LocalDimens, so
    // changing that value changes all three gaps together.
    ScrollableBottomSheetLayout(
        title = null,
        horizontalAlignment = Alignment.CenterHorizontally,
        contentPadding = PaddingValues(LocalDimens.current.sizeDp16),
        bottomContent = {},
        content = {
            Spacer(Modifier.height(LocalDimens.current.sizeDp16))
            Text(
                text = stringResource(R.string.delete_profile_title),
                style = LocalTypography.current.title.centered(),
            )
            Spacer(Modifier.height(LocalDimens.current.sizeDp16))

            PetshopGradientButton(
                onClick = { action(ScreenAction.OnDeleteClick) },
                content = ButtonStyles.gradientButtonStyle,
            )

            PetshopTextButton(
                onClick = { action(ScreenAction.OnStayClick) },
                isLoading = state.isLoading,
                content = ButtonStyles.textButtonStyle,
            )
        },
    )
}
