/*
 * Tests the pick-one sheet through a view model built the way the fragment builds it. The
 * application component is resolved as owner and found in the registry, and a screen component
 * made from it yields the view model factory. Choices leave through that component's broadcaster
 * keyed by SelectionActionQualifier, and sheet effects come through the view model's effect
 * channel. For a delivery period, a row tap publishes the choice and dismisses the sheet; for
 * sorting, taps only move the selection and the choice is published on apply.
 */
package app.selectitem

import android.app.Application
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import actionhandler.EventSource
import actionhandler.SelectionActionQualifier
import app.base.viewmodel.StringResources
import app.di.providers3.SelectItemResult
import app.di5.ApplicationComponentImpl
import app.injection.screen.ScreenComponentImpl
import app.lifecycle.ComponentRegistry
import app.lifecycle.OwnerResolver
import app.select.sheet.SheetEvent
import app.select.sheet.SheetOutcome
import app.theme.ComposeHost
import app.ui.bottomsheet.BottomSheetContent
import crashreport.cache.TypeKeyed
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The pick-one sheet, its view model made by its component from the application component. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectItemSheetTest {

    /**
     * ComposeHost registers ComponentActivity with the package manager before the compose rule
     * starts it, so setContent has an activity to host the sheet.
     */
    @get:Rule
    val host = ComposeHost()

    /**
     * Owner passed to OwnerResolver.resolve; its compute() builds the application component from
     * the Robolectric application context.
     */
    private object AppOwner : TypeKeyed<Any> {
        override fun compute(): Any = ApplicationComponentImpl(ApplicationProvider.getApplicationContext())
    }

    /**
     * The third argument marks row 1 as selected at start; the sorting test relies on this when it
     * taps row 0 and expects no change.
     */
    private fun items() = listOf(SelectionItem(1, "09:00–12:00", true), SelectionItem(2, "12:00–15:00", false))

    /** As SelectItemFragment.compute() and its view-model factory do. */
    private fun viewModel(type: SelectionType): Pair<SelectItemViewModel, EventSource<SelectItemResult>> {
        // Resolve runs before findComponent so the registry already holds an application
        // component; the cast on the next line expects exactly that type.
        OwnerResolver.resolve(AppOwner)
        val parent = ComponentRegistry.findComponent(SelectItemViewFilter()) as ApplicationComponentImpl
        // The view model gets the title, both rows and the type under test as its nav args.
        val vm = ScreenComponentImpl(StringResources(), parent).selectItemViewModelFactory()
            .create(SelectItemNavArgs("Время доставки", items(), type))
        // The broadcaster comes from the same parent the view model was built from, so the test
        // listens where the choice is published.
        return vm to parent.broadcaster<SelectItemResult>(SelectionActionQualifier::class.java)
    }

    @Test
    fun tappingARowSendsTheChoiceToTheOpenerAndClosesTheSheet() {
        val (vm, source) = viewModel(SelectionType.PERIOD_DELIVERY_TIME)
        val results = mutableListOf<SelectItemResult>()
        val effects = mutableListOf<SheetOutcome>()
        // UNDISPATCHED runs the collector at once up to its first suspension, so it is subscribed
        // before the click happens.
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { source.observe().collect { results += it } }
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { vm.effectChannel.collect { effects += it } }
        // The content reads the view model's state through collectAsState and routes every row
        // action to handleAction.
        host.compose.setContent {
            val state by vm.stateFlow.collectAsState()
            BottomSheetContent(state = state, onViewAction = vm::handleAction)
        }
        host.compose.onNodeWithText("12:00–15:00").performClick()
        host.compose.waitForIdle()
        // waitForIdle settles composition; idling the main looper then runs the Main-dispatched
        // collectors so both lists are filled before the asserts.
        ShadowLooper.idleMainLooper()
        // The result carries row 2's id and label plus the type given in the nav args.
        assertEquals(listOf(SelectItemResult(2, "12:00–15:00", SelectionType.PERIOD_DELIVERY_TIME)), results)
        assertEquals(listOf<SheetOutcome>(SheetOutcome.Dismiss), effects)
    }

    @Test
    fun sortingWaitsForApplyAndTheSelectedRowDoesNothing() {
        val (vm, source) = viewModel(SelectionType.SORTING)
        val results = mutableListOf<SelectItemResult>()
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { source.observe().collect { results += it } }
        val first = vm.stateFlow.value.items[0]
        // Row 0 is already selected, so this tap must leave the state as it was.
        vm.handleAction(SheetEvent.OnItemClick(first))
        vm.handleAction(SheetEvent.OnItemClick(vm.stateFlow.value.items[1]))
        ShadowLooper.idleMainLooper()
        // Nothing is published before apply, even though the selection moved.
        assertEquals(emptyList<SelectItemResult>(), results)
        assertEquals(listOf(false, true), vm.stateFlow.value.items.map { it.isSelected })
        // Apply publishes the row selected at that moment, row 2.
        vm.handleAction(SheetEvent.OnApplyClick)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(SelectItemResult(2, "12:00–15:00", SelectionType.SORTING)), results)
    }
}
