/*
 * Shows the chosen city as a read-only, full-width text field that acts as a button: taps go to
 * onClick, while the trailing marker icon and the hint label come from shared singleton lambdas.
 */
package app.ui.address

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalDimensions
import app.ui.textfield.IconVisibility
import app.ui.textfield.PetshopTextField

@Composable
fun showCityButton(city: String, onClick: () -> Unit) {
    val s = LocalDimensions.current
    // The empty onValueChange discards edits, so the shown text changes only when the caller
    // passes a new city.
    PetshopTextField(
        text = city,
        onValueChange = {},
        modifier =
        Modifier
            .padding(horizontal = s.sizeDp16)
            .fillMaxWidth(),
        readOnly = true,
        onClick = onClick,
        iconVisibility = IconVisibility.Always,
        trailingIconFirst = ComposableSingletons.logoIconLambda,
        hint = ComposableSingletons.textLambda,
    )
}
