/*
 * Holds two shared composable lambdas that AuthorizationScreen passes on: a footer that shows
 * AuthFooter, and the content of its top-end button.
 */
package app.di.bundle

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon as ButtonImpl
import androidx.compose.foundation.layout.BoxScope as CollapsingToolbarScope
import auth.footer.AuthFooter

object AuthComposables {
    val PlaceholderContent: @Composable () -> Unit = {
        AuthFooter()
    }

    /**
     * Runs in CollapsingToolbarScope and draws a ButtonImpl from a drawable resource, with no
     * content description.
     */
    val IconButtonContent: @Composable CollapsingToolbarScope.() -> Unit = {
        ButtonImpl(
            painter = painterResource(2131165543),
            contentDescription = null
        )
    }
}
