package app.compose.lambda

import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The radio mark of a pick-one row: filled when [selected]. */
@Composable
fun SelectionRadio(selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    RadioButton(selected = selected, onClick = onClick, modifier = modifier)
}
