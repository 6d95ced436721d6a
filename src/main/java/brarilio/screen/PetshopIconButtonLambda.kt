/*
 * Icon for the first top-row button, drawn from a drawable resource id with no content
 * description.
 */
package brarilio.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

val PetshopIconButtonLambda: @Composable () -> Unit = {
    Icon(painter = painterResource(2131165508), contentDescription = null)
}
