/*
 * Draws the screen shown when a search finds no products, sending every user tap to the caller as
 * a UiEvent through action and keeping no state of its own. A sorting and filter header comes
 * first, then a divider, then a padded column holding a title, a description and an outlined
 * button.
 */
package app.products.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.catalog.model.ProductSorting
import app.ui.buttons.PetshopOutlinedButton
import app.ui.components.Divider
import app.compose.lambda.SortingHeader
import app.ui.state.FiltersState
import app.ui.state.SearchState
import app.ui.state.SortingState
import app.ui.state.UiEvent
import app.ui.theme.PetshopTheme

private val previewState = SearchState.Empty(
    "Title",
    "previousScreenTitle",
    "",
    SortingState(
        emptyList(),
        ProductSorting(1, "\u0410\u043a\u0442\u0443\u0430\u043b\u044c\u043d\u043e\u0441\u0442\u044c"),
    ),
    FiltersState(null, "5"),
    emptyList(),
)

@Composable
fun FiltersAndCategories(
    state: SearchState.Empty,
    action: (UiEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = PetshopTheme.dimensions.verticalSpacing),
    ) {
        // A null sorting or a null selected sorting gives an empty header title, while the filters
        // count is passed on as it is and may be null.
        SortingHeader(
            currentSortingTitle = state.sorting?.selectedSorting?.title.orEmpty(),
            currentFiltersCount = state.filters?.selectedFiltersCount,
            actionSortClick = { action(UiEvent.SortingClick) },
            actionFilterClick = { action(UiEvent.FilterClick) },
        )
        // Only the start edge is padded, so the divider starts at the content inset and runs to
        // the right edge.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = PetshopTheme.dimensions.contentPadding),
        )
        // The two paddings stack, so this block gets the horizontal content inset and also the
        // section gap above it.
        Column(
            modifier = Modifier
                .padding(horizontal = PetshopTheme.dimensions.contentPadding)
                .padding(top = PetshopTheme.dimensions.sectionPadding),
            horizontalAlignment = Alignment.Start,
        ) {
            val titleText = stringResource(id = R.string.no_products_found)
            Text(
                text = titleText,
                style = PetshopTheme.typography.h2,
            )
            Spacer(modifier = Modifier.height(PetshopTheme.dimensions.verticalSpacing))
            Text(
                text = stringResource(id = R.string.searches_empty_screen_description),
                style = PetshopTheme.typography.small2,
            )
            Spacer(modifier = Modifier.height(PetshopTheme.dimensions.contentPadding))
            // The button only sends UiEvent.OnboardingClick, and whatever follows from that tap is
            // decided by the receiver of action.
            PetshopOutlinedButton(
                onClick = { action(UiEvent.OnboardingClick) },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(id = R.string.searches_present_result))
            }
        }
        // Adds a bottom gap equal to the content padding after the message block.
        Spacer(modifier = Modifier.height(PetshopTheme.dimensions.contentPadding))
    }
}
