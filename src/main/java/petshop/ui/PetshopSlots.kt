/*
 * Holds composable lambdas for text-field slots, built once when the object is first initialized
 * and shared by every caller. Icon slots take a BoxScope receiver, so they can only be invoked
 * inside a Box-based container; label slots take no receiver. The city field in ActionBar passes
 * paddedIconSlot as its trailing icon.
 */
package petshop.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.teldevex.petshop.R
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import androidx.compose.ui.res.stringResource as localizedString

internal object PetshopSlots {
    /**
     * The three BoxScope icon slots draw the same drawable with no content description.
     */
    val iconSlotFirst: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_products_info_filled),
            contentDescription = null,
        )
    }

    val labelSlotFirst: @Composable () -> Unit = {
        Text(localizedString(R.string.search_by_petshop_article))
    }

    val iconSlotSecond: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_products_info_filled),
            contentDescription = null,
        )
    }

    val labelSlotSecond: @Composable () -> Unit = {
        Text(localizedString(R.string.search_pet_product_name))
    }

    val iconSlotThird: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_products_info_filled),
            contentDescription = null,
        )
    }

    /**
     * Reads dimensions and colors from the theme's composition locals when it is drawn, so it
     * follows the theme in force at the call site.
     */
    val paddedIconSlot: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_medium),
            contentDescription = null,
            modifier =
                Modifier
                    .padding(
                        end = LocalDimensions.current.iconSpacing,
                    ),
            tint = LocalColorScheme.current.text.primary,
        )
    }

    val labelSlotThird: @Composable () -> Unit = {
        Text(localizedString(R.string.height_in_bonuses))
    }
}
