package brarilio.screen

import androidx.compose.runtime.Composable
import app.ui.sections.AppContext
import app.ui.sections.CollapsingToolbarScope

/**
 * Holds the composable slot lambdas once, so each composition passes the same instances instead of
 * allocating new ones.
 */
object BrariLioIcons {
    /**
     * Content of the first toolbar button, which fires ButtonEnabled(false).
     */
    val ICON_BUTTON_PRIMARY: @Composable CollapsingToolbarScope.() -> Unit =
        PetshopIconButtonLambda

    val ICON_BUTTON_SECONDARY: @Composable CollapsingToolbarScope.() -> Unit =
        PetshopIconButtonLambdaTwo

    /**
     * Body slot handed to BrariLioScreenContent.
     */
    val ICON_CONTENT: @Composable AppContext.() -> Unit =
        BrariLioContentLambda
}
