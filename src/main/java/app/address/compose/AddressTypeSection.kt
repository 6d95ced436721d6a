/*
 * Shows the title for a DeliveryType and, if includeIcon is set, a content block for that type
 * below it. The type chooses both the title string and the content composable, so both when
 * branches must change together when a type is added. With includeIcon false, only the title is
 * drawn.
 */
package app.address.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import delivery.DeliveryType
import iconcontent.IconContent
import iconcontent.InfoContent
import ru.teldevex.petshop.R
import theme.LocalDimensions
import theme.LocalTypography
import theme.withFontSize16

/**
 * The opt-in is needed because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddressTypeSection(
    type: DeliveryType,
    modifier: Modifier = Modifier,
    includeIcon: Boolean = true
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(
                when (type) {
                    DeliveryType.PICKUP -> R.string.shopping_cart_address_pickup_title
                    DeliveryType.DELIVERY -> R.string.shopping_cart_address_delivery_title
                }
            ),
            style = withFontSize16(LocalTypography.current.base),
            modifier = Modifier.semantics { testTagsAsResourceId = true }
        )
        if (includeIcon) {
            // The sizeDp4 spacer only appears with the content block, so a title without an icon
            // has no trailing gap.
            Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp4))
            // The sizeDp53 end padding stops the content block from reaching the right edge of the
            // column.
            Box(modifier = Modifier.padding(end = LocalDimensions.current.sizeDp53)) {
                when (type) {
                    DeliveryType.PICKUP -> InfoContent()
                    DeliveryType.DELIVERY -> IconContent()
                }
            }
        }
    }
}
