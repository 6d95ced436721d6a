/*
 * Checks that buildTimeIntervals merges equal time ranges, keeps the last id among them, sorts by
 * start time and marks the selected id.
 */
package app.delivery

import androidx.test.core.app.ApplicationProvider
import app.selectitem.SelectionItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.network.models.response.TimeIntervalScenarioResponse

@RunWith(RobolectricTestRunner::class)
class TimeIntervalBuilderTest {

    @Test
    fun equalIntervalsMergeKeepingTheLastIdAndSortByStart() {
        // "9:0" and "09:00" are the same start written differently, so orders 2 and 3 merge into
        // one entry with id 3.
        val orders = listOf(
            TimeIntervalScenarioResponse(1, "14:00", "18:00"),
            TimeIntervalScenarioResponse(2, "9:0", "13:00"),
            TimeIntervalScenarioResponse(3, "09:00", "13:00"),
        )
        val items = buildTimeIntervals(orders, ApplicationProvider.getApplicationContext(), selectedId = 3)
        // Labels are normalized to two-digit hours and minutes joined by an en dash; id 3 is both
        // kept and selected.
        assertEquals(listOf(SelectionItem(3, "09:00–13:00", true), SelectionItem(1, "14:00–18:00", false)), items)
    }
}
