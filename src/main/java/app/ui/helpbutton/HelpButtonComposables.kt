/*
 * Supplies the two content slots for OutlinedHelpButton: a ColumnLayout in the theme's background
 * color as primary content, and a row holding a question icon and the help label.
 */
package app.ui.helpbutton

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import app.base.viewmodel.StringResources
import layout.ColumnLayout
import app.theme.CompositionLocals

object HelpButtonComposables {
    val helpIconLambda: @Composable () -> Unit = {
        ColumnLayout(
            color = CompositionLocals.LocalColorScheme.current.background,
        )
    }

    /**
     * End padding of sizeDp8 separates the icon from the label; the icon's content description is
     * null, and both elements carry test tags through ContentTagSetter and TitleTagSetter.
     */
    val gradientButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_question_circle),
            contentDescription = null,
            modifier = Modifier.padding(end = CompositionLocals.LocalDimensions.current.sizeDp8)
                .semantics(properties = ContentTagSetter),
        )
        Text(
            text = StringResources.stringResource(R.string.all_help),
            modifier = Modifier.semantics(properties = TitleTagSetter),
        )
    }
}
