/*
 * Gathers the three composable slots the BrariLio screen uses: two icon lambdas for its top-row
 * buttons and the footer body.
 */
package brarilio.screen

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope as AppContext

object BrariLioIcons {
    val ICON_BUTTON_PRIMARY: @Composable () -> Unit =
        PetshopIconButtonLambda

    val ICON_BUTTON_SECONDARY: @Composable () -> Unit =
        PetshopIconButtonLambdaTwo

    /**
     * Body slot handed to BrariLioScreenContent.
     */
    val ICON_CONTENT: @Composable AppContext.() -> Unit =
        BrariLioContentLambda
}
