/*
 * Full-width help button built on ClickableSurface, imported here as GradientButton, with its icon
 * and label supplied as shared composable lambdas.
 */
package app.ui.helpbutton

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.wrapper.ClickableSurface as GradientButton
import app.theme.CompositionLocals
import app.ui.wrapper.defaultButtonColors

@Composable
fun OutlinedHelpButton(
    isEnabled: Boolean,
    isVisible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Enabled and visible flags pass straight through, and the content color is the theme's
    // background color, read from the composition local.
    GradientButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = isEnabled,
        visible = isVisible,
        colors = defaultButtonColors(contentColor = CompositionLocals.LocalColorScheme.current.background),
        primaryContent = HelpButtonComposables.helpIconLambda,
        content = HelpButtonComposables.gradientButtonLambda,
    )
}
