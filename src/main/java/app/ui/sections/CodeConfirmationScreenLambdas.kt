package app.ui.sections

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import app.ui.lambda.TooltipContentLambda
import app.ui.modifier.semanticsModifier
import auth.footer.AuthFooter
import ru.midabex.app.R

/**
 * Composable lambdas kept as singletons so their instances stay stable across recompositions.
 */
internal object CodeConfirmationScreenLambdas {

    val screenContentLambda: @Composable ColumnScope.() -> Unit = {
        AuthFooter()
    }

    val iconButtonLambda: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = null,
            modifier = semanticsModifier(currentComposer, false, remember { TooltipContentLambda(3) }),
        )
    }
}
