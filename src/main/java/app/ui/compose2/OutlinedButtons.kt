/*
 * Holds the row content for the "get directions" outlined button that ShopDetails shows: a
 * direction icon, an iconSpacing gap and a label in the theme's button style.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource as localizedStringResource // localization.localizedStringResource
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme.withPrimaryColor
import ru.teldevex.petshop.R

object OutlinedButtons {
    /**
     * The icon has no content description, so the label text alone describes the button to
     * accessibility services. The icon takes the accent icon tint, while the text is recolored
     * through withPrimaryColor.
     */
    val OutlinedButton: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_direction),
            contentDescription = null,
            tint = LocalColors.current.icons.accent
        )
        Spacer(Modifier.width(LocalDimensions.current.iconSpacing))
        Text(
            text = localizedStringResource(R.string.pickup_get_directions),
            style = LocalTypography.current.button.withPrimaryColor()
        )
    }
}
