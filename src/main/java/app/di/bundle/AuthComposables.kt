package app.di.bundle

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.compose.button.ButtonImpl
import app.compose.toolbar.CollapsingToolbarScope
import auth.footer.AuthFooter

object AuthComposables {
    /**
     * Footer slot passed to the password form.
     */
    val PlaceholderContent: @Composable () -> Unit = {
        AuthFooter()
    }

    /**
     * Toolbar icon button with no content description and no click handler of its own.
     */
    val IconButtonContent: @Composable CollapsingToolbarScope.() -> Unit = {
        ButtonImpl(
            icon = painterResource(2131165543),
            contentDescription = null
        )
    }
}
