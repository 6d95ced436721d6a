package address.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.button.AppGradientButton
import app.theme.LocalDimensions
import app.theme.LocalTypography

/** The form's buttons (declared nowhere; written from EditAddressContent's calls). The save button: the app's gradient button. */
@Composable
fun GradientButtonWithLoader(isButtonEnabled: Boolean, isLoading: Boolean, onClick: () -> Unit) {
	AppGradientButton(onClick = onClick, modifier = Modifier.padding(horizontal = LocalDimensions.current.sizeDp16), isLoading = isLoading, enabled = isButtonEnabled) {
		Text(stringResource(R.string.address_save))
	}
}

/** The link that shows the entrance, floor, intercom and comment fields. */
@Composable
fun BackNavigation(onClick: () -> Unit, modifier: Modifier = Modifier) {
	Text(stringResource(R.string.address_details), modifier.clickable(onClick = onClick).padding(LocalDimensions.current.sizeDp8), style = LocalTypography.current.button)
}

/** The delete-address row. */
@Composable
fun ActionButtonRow(onClick: () -> Unit) {
	Text(stringResource(R.string.address_delete), Modifier.clickable(onClick = onClick).padding(LocalDimensions.current.sizeDp16), style = LocalTypography.current.button)
}
