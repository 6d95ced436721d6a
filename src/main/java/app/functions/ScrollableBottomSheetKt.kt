package app.functions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.events.DeleteProfileViewState
import app.deleteprofile.ScreenAction
import app.dialog.ScrollableBottomSheetLayout
import app.ui.kit.PetshopGradientButton
import app.ui.kit.PetshopTextButton
import app.ui.kit.PetshopTheme
import app.ui.kit.R
import app.ui.kit.centered

/**
 * Not-loading state, used where no real view state is available.
 */
private val previewState = DeleteProfileViewState(false)

@Composable
fun showScrollableBottomSheet(
    state: DeleteProfileViewState,
    action: (ScreenAction) -> Unit,
) {
    // The title is centered and spaced; only the cancel button reflects the loading flag.
    ScrollableBottomSheetLayout(
        modifier = Modifier.fillMaxWidth(),
        content = {
            Spacer(Modifier.height(PetshopTheme.dimens.titleTopSpacing))
            Text(
                text = stringResource(R.string.delete_profile_title),
                style = PetshopTheme.typography.title.centered(),
            )
            Spacer(Modifier.height(PetshopTheme.dimens.titleBottomSpacing))

            PetshopGradientButton(
                onClick = { action(ScreenAction.DeleteConfirmed) },
                content = ButtonStyles.gradientButtonStyle,
            )

            PetshopTextButton(
                onClick = { action(ScreenAction.Cancel) },
                isLoading = state.isLoading,
                content = ButtonStyles.textButtonStyle,
            )
        },
    )
}
