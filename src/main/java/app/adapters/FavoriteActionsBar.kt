/*
 * Builds a full-size, vertically scrollable column that explains favorite subscriptions and offers
 * a subscribe button. A headline description and a secondary-styled body text come first, then a
 * spacer, the bordered button and a bottom spacer, all padded with theme dimensions. The button's
 * click is the only way out of this screen section: it calls the supplied action with
 * FavoriteEvent.OnSubscribeClick.
 */
package app.adapters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.base.viewmodel.stringResource
import app.theme.AppTheme
import app.theme.secondary
import favorites2.FavoriteEvent

@Composable
fun ActionButtons(action: (FavoriteEvent) -> Unit) {
    // The scroll state is remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    val modifier = Modifier
        .fillMaxSize()
        .verticalScroll(scrollState)
        .semantics {

        }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val favorite_subscription_description = stringResource(R.string.ui_favorite_subscription_description)
        Text(
            text = favorite_subscription_description,
            modifier = Modifier
                .padding(horizontal = AppTheme.dimensions.contentPadding)
                .padding(top = AppTheme.dimensions.titleTopPadding, bottom = AppTheme.dimensions.titleBottomPadding),
            style = AppTheme.typography.headline
        )
        val modifier2 = Modifier
        val subscribeToSiteUpdates = stringResource(R.string.ui_common_subscribe_to_site_updates)
        Text(
            text = subscribeToSiteUpdates,
            modifier = modifier2
                .padding(horizontal = AppTheme.dimensions.contentPadding),
            style = AppTheme.typography.body.secondary()
        )

        Spacer(modifier = Modifier
            .height(AppTheme.dimensions.contentPadding))
        // Keyed on action, so borderedButton gets the same click lambda on each recomposition
        // until a new action is passed in, which creates a new lambda.
        val r = remember(action) {
            { action(FavoriteEvent.OnSubscribeClick) }
        }
        // The button label comes from ButtonStyles.gradientButtonStyle, which renders the
        // notify-me text.
        borderedButton(
            onClick = r,
            modifier = Modifier
                .defaultMinSize(minHeight = AppTheme.dimensions.buttonHeight)
                .padding(horizontal = AppTheme.dimensions.contentPadding),
            content = ButtonStyles.gradientButtonStyle
        )
        // The bottom spacing keeps the button clear of the column's end when scrolled fully down.
        Spacer(modifier = Modifier
            .height(AppTheme.dimensions.bottomSpacing))
    }
}
