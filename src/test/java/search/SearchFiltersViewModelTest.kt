/*
 * One Robolectric test drives SearchFiltersViewModel with actions and reads its currentState after
 * each one. The view model is built from the app's real component, taking its error handler and a
 * broadcaster keyed by RetainedMarker01. The test subscribes to that broadcaster before any
 * action, so the state Submit posts is caught. The expected values follow these visibility rules:
 * submit shows once the choice differs from the start, and reset shows while any value is checked.
 */
package search

import android.app.Application
import actionhandler.RetainedMarker01
import androidx.test.core.app.ApplicationProvider
import app.catalog.model.FilterPropertyValue
import app.di5.ApplicationComponentImpl
import app.filters.PropertyState
import app.ui.properties.ListItem
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The sheet of one property's values: check, search by title, reset, submit back to the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchFiltersViewModelTest {

    @Test
    fun checkingSearchingResettingAndSubmittingValues() {
        val root = ApplicationComponentImpl(ApplicationProvider.getApplicationContext())
        val sink = root.broadcaster<PropertyState>(RetainedMarker01::class.java)
        val posted = mutableListOf<PropertyState>()
        // UNDISPATCHED runs the collector at once on this thread up to its first suspension, so it
        // is already subscribed when Submit posts.
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { sink.observe().collect { posted += it } }
        val values = listOf(FilterPropertyValue(1, "Royal Canin", false, null), FilterPropertyValue(2, "Purina", true, null))
        // Property 7 comes back in the posted SelectPropertyValues.
        val vm = SearchFiltersViewModel(SearchFiltersNavArgs(7, "Бренд", values), root.errorHandler(), sink)
        fun state() = vm.currentState

        // Unchanged values: no submit; a chosen value: reset shown.
        assertEquals(Triple(2, false, true), Triple(state().filtered!!.size, state().submitButtonVisibility, state().resetButtonVisibility))
        vm.handleAction(SearchAction.FilterSelected(1, true, null))
        assertEquals(true to true, state().submitButtonVisibility to state().resetButtonVisibility)
        vm.handleAction(SearchAction.SearchByTitle("royal"))
        // "royal" matches regardless of case, and the item keeps the check just made.
        assertEquals(listOf(ListItem.PropertyItem(values[0].withSelected(true))), state().filtered)
        vm.handleAction(SearchAction.SearchByTitle("Whiskas"))
        // No match yields a single placeholder item instead of an empty list.
        assertEquals(listOf(ListItem.PlaceholderItem), state().filtered)

        vm.handleAction(SearchAction.ResetFilters)
        // Reset unchecks every value, the initially checked one included. The choice now differs
        // from the start, so submit shows, and nothing is checked, so reset hides.
        assertEquals(true to false, state().submitButtonVisibility to state().resetButtonVisibility)
        vm.handleAction(SearchAction.Submit)
        // Posting goes through the main looper, and idling it lets the collector receive.
        ShadowLooper.idleMainLooper()
        // Exactly one state is posted, holding every value unchecked as reset left them.
        assertEquals(listOf<PropertyState>(PropertyState.SelectPropertyValues(7, values.map { it.withSelected(false) })), posted)
    }
}
