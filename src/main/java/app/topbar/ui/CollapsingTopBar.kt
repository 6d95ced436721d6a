/*
 * Draws a screen's top bar that shrinks as its list scrolls, with an optional back row and a
 * search field below it. rememberTopBarState pairs the title, navigation and search state with
 * material3's exit-until-collapsed behaviour. The screen attaches
 * scrollBehavior.nestedScrollConnection to its scrolling content, and CollapsingTopBar passes the
 * same behaviour to MediumTopAppBar. The search field sits under the bar in the same column and
 * does not collapse.
 */
package app.topbar.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.topbar.SearchBarState
import app.topbar.TopBarNavigation
import ru.teldevex.petshop.R

/**
 * A screen's collapsing top bar (the callers' rememberTopBarState / CollapsingTopBar): the title, the way back (the
 * previous screen's title) and the search field; the list's nested scroll collapses it (material3's
 * exit-until-collapsed behaviour).
 */
@OptIn(ExperimentalMaterial3Api::class)
class TopBarState(
    val title: String,
    val navigation: TopBarNavigation?,
    val searchBarState: SearchBarState?,
    internal val behavior: TopAppBarScrollBehavior,
) {
    /** What the screen reads of the scrolling: the connection the list drives, how far the bar is collapsed (0..1). */
    val scrollBehavior = Scroll()

    /**
     * Inner, so its getters read the enclosing state's behavior; because they are getters, they
     * return current values on every access rather than a snapshot.
     */
    inner class Scroll {
        val nestedScrollConnection get() = behavior.nestedScrollConnection
        // Returns this same Scroll, so scrollBehavior.state.collapsedFraction and
        // scrollBehavior.collapsedFraction read the same value.
        val state get() = this
        // 0 while the bar is fully expanded, 1 once scrolling has brought it down to its collapsed
        // height.
        val collapsedFraction get() = behavior.state.collapsedFraction
    }
}

/**
 * The scroll state is remembered inside material3's behaviour function; the TopBarState wrapper
 * itself is built on each call.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberTopBarState(title: String, topBarNavigation: TopBarNavigation?, searchBarState: SearchBarState?): TopBarState =
    TopBarState(title, topBarNavigation, searchBarState, TopAppBarDefaults.exitUntilCollapsedScrollBehavior())

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollapsingTopBar(state: TopBarState) {
    Column(Modifier.fillMaxWidth()) {
        // Passing the behaviour here links the bar's height to the nested scroll; without it the
        // bar stays expanded.
        MediumTopAppBar(
            title = { Text(state.title) },
            navigationIcon = {
                state.navigation?.let { TextButton(onClick = it.onBackClick) { Text("‹ " + it.previousScreenTitle) } }
            },
            scrollBehavior = state.behavior,
        )
        // With no search state there is no field. The clear button shows only while the text is
        // non-empty, and the keyboard's search key reports ImeAction.Search.
        state.searchBarState?.let { search ->
            OutlinedTextField(
                value = search.value,
                onValueChange = search.onValueChange,
                singleLine = true,
                placeholder = { Text(stringResource(R.string.collapsing_top_bar_search_hint)) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { search.onImeActionClick(ImeAction.Search) }),
                trailingIcon = if (search.value.isNotEmpty()) ({ TextButton(onClick = search.onClearClick) { Text("✕") } }) else null,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            )
        }
    }
}
