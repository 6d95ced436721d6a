/*
 * Renders the category screen from one state object and sends every user gesture to the caller as
 * a CategoriesAction. The back row and the search field show in every state. Only the area below
 * them changes with the state kind: the loading skeleton, an error with retry, or the catalog
 * content. Nothing is kept locally, so what the screen shows changes only when a new state
 * arrives.
 */
package app.ui.handlers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.categories.CategoriesAction
import app.categories.CategoriesState
import app.product2.CatalogContent
import app.product2.renderPlaceholder
import ru.teldevex.petshop.R

/**
 * The category screen (CatalogByCategoryFragment), written from its caller: the way back (titled with the
 * previous screen), the search field, then the subcategories (app.product2.CatalogContent's grid; a tap opens the category's products), the skeleton while
 * loading (renderPlaceholder), or the error with a retry.
 */
@Composable
fun CategoriesScreen(state: CategoriesState, viewAction: (CategoriesAction) -> Unit) {
    // The test tag lets UI tests find the screen's root.
    Column(modifier = Modifier.fillMaxSize().testTag("categories_screen")) {
        // The clickable comes before the padding, so the whole padded row takes the tap and not
        // just the text.
        Text(
            text = "← " + state.previousScreenTitle,
            modifier = Modifier.fillMaxWidth().clickable { viewAction(CategoriesAction.NavigateUp) }.padding(16.dp),
        )
        // The field keeps no text itself: each keystroke goes out as OnSearchValueChange and shows
        // only once state.search comes back updated. The keyboard's search key sends
        // OnSearchClick.
        OutlinedTextField(
            value = state.search,
            onValueChange = { viewAction(CategoriesAction.OnSearchValueChange(it)) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            singleLine = true,
            placeholder = { Text(stringResource(R.string.top_bar_search_hint)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { viewAction(CategoriesAction.OnSearchClick) }),
        )
        // The state's kind picks what fills the space below the field. The Content branch passes
        // the smart-cast state and the same callback on to the catalog grid.
        when (state) {
            is CategoriesState.Loading -> renderPlaceholder()
            is CategoriesState.Error -> Column(modifier = Modifier.padding(16.dp)) {
                Text(text = stringResource(R.string.error_unknown))
                // Retry only sends OnRefreshClick; the error stays on screen until the state
                // changes.
                Button(onClick = { viewAction(CategoriesAction.OnRefreshClick) }) { Text(stringResource(R.string.error_state_button)) }
            }
            is CategoriesState.Content -> CatalogContent.renderCatalog(state, viewAction)
        }
    }
}
