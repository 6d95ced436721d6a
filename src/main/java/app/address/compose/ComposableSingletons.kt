/*
 * Defines the inline-content lambda that draws one decorative drawable with no content
 * description; its String argument is ignored.
 */
package app.address.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.teldevex.petshop.R

val iconContent: @Composable (String) -> Unit =
    @Composable{
        Image(
            painterResource(R.drawable.ic_exp_cherry),
            contentDescription = null
        )
    }
