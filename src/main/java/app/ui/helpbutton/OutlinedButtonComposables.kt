/*
 * Content for SecondaryButton's outlined button: a question icon tinted with the primary text
 * color, a sizeDp8 spacer, then the help label.
 */
package app.ui.helpbutton

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import app.base.viewmodel.StringResources
import app.theme.CompositionLocals

object OutlinedButtonComposables {
    /**
     * Uses a Spacer for the gap where HelpButtonComposables pads the icon; the same two tag
     * setters apply, so tests find both help buttons by identical tags.
     */
    val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_question_circle),
            contentDescription = null,
            tint = CompositionLocals.LocalColorScheme.current.text.primary,
            modifier = Modifier.semantics(properties = ContentTagSetter),
        )
        Spacer(Modifier.width(CompositionLocals.LocalDimensions.current.sizeDp8))
        Text(
            text = StringResources.stringResource(R.string.all_help),
            modifier = Modifier.semantics(properties = TitleTagSetter),
        )
    }
}
