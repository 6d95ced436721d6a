/*
 * Renders a bottom sheet listing the goods from an InfoViewState. An optional city heading sits
 * above the list, and a continue button is pinned in the bottom bar. Pressing it sends
 * InfoActionBase.ButtonClick through the action callback.
 */
package app.cart.sheet

import addtocart.screen.ContinueButton
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.screen2.GoodsList
import app.surface.ScrollableBottomSheetLayout
import app.theme.LocalDimensions
import app.theme.LocalTypography
import feature.info.model.InfoActionBase
import feature.info.model.InfoViewState

@Composable
fun Content(state: InfoViewState, action: (InfoActionBase) -> Unit) {
    val d = LocalDimensions.current
    // Start and end padding are zero so the goods list can span the full sheet width, while the
    // heading adds its own horizontal padding below.
    ScrollableBottomSheetLayout(
        contentPadding = PaddingValues(start = 0.dp, end = 0.dp, bottom = d.sizeDp16),
        bottomBar = {
            ContinueButton {
                action((InfoActionBase.ButtonClick))
            }
        }
    ) {
        val city = state.city
        // When city is null, both the heading and its spacer are skipped, so the goods list starts
        // at the top of the sheet.
        if (city != null) {
            Text(
                stringResource(
                    R.string.async_cart_in_city, city
                ), style = LocalTypography.current.title,
                modifier = Modifier.padding(horizontal = d.sizeDp16),
            )
            Spacer(Modifier.height(d.sectionSpacing))
        }

        GoodsList(
            modifier = Modifier.fillMaxSize(),
            content = state.content,
        )

    }

}
