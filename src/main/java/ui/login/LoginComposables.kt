/*
 * Holds two composable lambdas as fixed values, so callers get the same instances on every
 * recomposition. One is the login footer drawn inside a column, and the other is the tagged logo
 * icon.
 */
package ui.login

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import ru.teldevex.petshop.R
import auth.footer.AuthFooter

internal object LoginComposables {
  val loginScreenContent:
    (@Composable ColumnScope.() -> Unit) = {
    AuthFooter()
  }
  /**
   * A null contentDescription marks the logo as decorative for accessibility services.
   */
  val petshopIconButton:
    (@Composable () -> Unit) = {
    Icon(
      painter = painterResource(id = R.drawable.ic_logo),
      contentDescription = null,
      modifier = Modifier.semantics { testTag = "login_screen_button_close_icon" }
    )
  }
}
