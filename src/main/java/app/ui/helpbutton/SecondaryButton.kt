/*
 * Material outlined button whose help icon and label come from OutlinedButtonComposables; only the
 * click handler and modifier can be set.
 */
package app.ui.helpbutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.OutlinedButton

@Composable
fun SecondaryButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    OutlinedButton(onClick = onClick, modifier = modifier, content = OutlinedButtonComposables.outlinedButtonLambda)
}
