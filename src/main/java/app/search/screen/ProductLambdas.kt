/*
 * Holds the error state's outlined button label as one shared composable lambda showing the button
 * string resource.
 */
package app.search.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object ProductLambdas {

    val OutlinedButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.error_state_button))
    }
}
