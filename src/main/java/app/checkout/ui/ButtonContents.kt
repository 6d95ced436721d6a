/*
 * Holds two button label lambdas, each placing one Text in a RowScope: one shows the pay string,
 * the other the place-order string.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.base.viewmodel.StringResources

internal object ButtonContents {

    val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = StringResources.stringResource(R.string.pay))
    }

    val gradientButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = StringResources.stringResource(R.string.place_order))
    }
}
