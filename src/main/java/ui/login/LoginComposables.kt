package ui.login

import E.r_2
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import app.semantics.SemanticsLambda
import app.semantics.semanticsModifier
import auth.footer.AuthFooter

/**
 * Shared composable lambdas, held as values so the same instances are reused on each
 * recomposition.
 */
internal object LoginComposables {
  val loginScreenContent:
    (@Composable r_2.() -> Unit) = {
    AuthFooter()
  }
  val petshopIconButton:
    (@Composable (BoxScope.() -> Unit)) = {
    Icon(
      painter = painterResource(id = R.drawable.ic_logo),
      contentDescription = null,
      modifier = semanticsModifier(currentComposer, false, remember { SemanticsLambda(2) })
    )
  }
}
