/*
 * Icon for the second top-row button, the one that sends OnCloseClick; it has no content
 * description.
 */
package brarilio.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

val PetshopIconButtonLambdaTwo: @Composable () -> Unit = {
    Icon(painter = painterResource(2131165543), contentDescription = null)
}
