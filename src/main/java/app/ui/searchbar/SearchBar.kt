/*
 * Builds a top app bar whose title is a single-line search field, driven entirely by the values
 * and callbacks held in ObjectForSearchBar. BarGenerate pairs those values with an enter-always
 * scroll behaviour, and TopBar3 draws the bar from that pair. The content must route its nested
 * scrolling through SearchBarScroll's connection, or the bar never moves. The field keeps no text
 * of its own, so the caller's state decides what it shows.
 */
package app.ui.searchbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import ru.teldevex.petshop.R

/**
 * The catalog's search bar, written from its caller (CatalogScreen): the field's text, its changes, the keyboard's
 * search action and the bar's close action (which clears the field).
 */
class ObjectForSearchBar(
    val searchBarState: String,
    val actionSearch: (String) -> Unit,
    val submitSearch: kotlin.jvm.functions.Function1<KeyboardActionScope, Unit>,
    val navigationAction: () -> Unit,
)

/** The bar and the scroll behaviour that lets the content's scrolling move it. */
class SearchBarPair(
    val bar: ObjectForSearchBar,
    val scrollBehavior: SearchBarScroll,
)

/** The bar's scroll behaviour: the connection the content's nested scrolling goes through. */
class SearchBarScroll @OptIn(ExperimentalMaterial3Api::class) constructor(val behavior: TopAppBarScrollBehavior) {
    /**
     * The getter reads through to the behaviour on each access, so the connection always belongs
     * to the behaviour the bar was drawn with.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    val nestedScrollConnection: NestedScrollConnection get() = behavior.nestedScrollConnection
}

/**
 * This must run in composition because enterAlwaysScrollBehavior remembers its scroll state there.
 * With it, the bar hides as the content scrolls up and comes back on any scroll down.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BarGenerate(bar: ObjectForSearchBar): SearchBarPair =
    SearchBarPair(bar, SearchBarScroll(TopAppBarDefaults.enterAlwaysScrollBehavior()))

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar3(pair: SearchBarPair) {
    val bar = pair.bar
    // The same behaviour instance drives the bar here and the content through SearchBarScroll, so
    // both share one scroll state.
    TopAppBar(
        title = {
            OutlinedTextField(
                value = bar.searchBarState,
                onValueChange = bar.actionSearch,
                modifier = Modifier.fillMaxWidth().padding(end = 8.dp),
                singleLine = true,
                placeholder = { Text(stringResource(R.string.top_bar_search_hint)) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { bar.submitSearch.invoke(this) }),
                trailingIcon = {
                    if (bar.searchBarState.isNotEmpty()) {
                        // The close button shows only while the text is non-empty; its tap runs
                        // navigationAction.
                        IconButton(onClick = bar.navigationAction) { Icon(Icons.Filled.Close, contentDescription = null) }
                    }
                },
            )
        },
        scrollBehavior = pair.scrollBehavior.behavior,
    )
}
