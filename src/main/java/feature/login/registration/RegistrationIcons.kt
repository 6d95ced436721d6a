/*
 * Provides the icon content (the ic_back drawable, with no content description) that the
 * registration screen passes to its top-start outlined button.
 */
package feature.login.registration

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.teldevex.petshop.R

object RegistrationIcons {
    val iconButtonContent: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null
        )
    }
}
