/*
 * Draws the exceptions sheet's full-width text button, inset by the theme's sizeDp16 dimension,
 * and passes each tap straight to the caller's onClick.
 */
package app.cart.exceptions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.theme.LocalDimensions

/** The exceptions sheet's bottom button, "later" (declared nowhere; written from its caller, ShowExceptionsSheet). */
@Composable
fun ContinueButton(onClick: () -> Unit) {
    // The padding comes after fillMaxWidth, so the button fills the available width and the
    // padding insets it within that width rather than widening it.
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.sizeDp16)) {
        Text(stringResource(R.string.cart_exceptions_later))
    }
}
