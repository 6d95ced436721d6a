/*
 * Checks how AnalyticsDispatcher prepares an event before it reaches the trackers, and how event
 * params are built. Each dispatch runs the matching params providers in the order of the set. A
 * provider adds only keys the event does not already have, so the first matching provider wins a
 * key. The finished event then goes to every tracker. Other tests cover which event types
 * EventTypeFilter accepts, what it adds, and how constructor arguments turn into param values.
 */
package app.analytics

import analytics2.BonusResultEvent
import analytics2.CartOpenEvent
import analytics2.CityOpenEvent
import analytics2.LinkParseResultEvent
import analytics2.PageEvent
import analytics2.RecommendCardGoEvent
import app.analytics.keys.ScreenName
import app.analytics2.AcceptAllFilter
import app.analytics2.EventTypeFilter
import app.analytics2.TimestampProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AnalyticsDispatcherTest {

    /**
     * Keeps events in arrival order, so two recorders can be compared with plain list equality.
     */
    private class Recorder : AnalyticsTracker {
        val events = mutableListOf<AnalyticsEvent>()
        override fun track(event: AnalyticsEvent) {
            events += event
        }
        override fun updateGlobalParameters(parameters: Parameters) = Unit
    }

    /**
     * Both providers also offer productCode 0, so the test can show that a key the event already
     * has keeps its own value.
     */
    private fun provider(value: String, accepts: (AnalyticsEvent) -> Boolean) = object : ParamsProvider {
        override fun getParameters() = Parameters(mapOf("source" to ParamValue.StringValue(value), "productCode" to ParamValue.IntValue(0)))
        override fun matches(event: AnalyticsEvent) = accepts(event)
    }

    @Test
    fun matchingProvidersFillOnlyMissingKeysAndEveryTrackerGetsTheEvent() {
        val first = Recorder()
        val second = Recorder()
        val dispatcher = AnalyticsDispatcher(
            linkedSetOf(first, second),
            linkedSetOf(
                TimestampProvider(),
                AcceptAllFilter().apply { priority = 42 },
                provider("recommend") { it is RecommendCardGoEvent },
                provider("late") { true },
            ),
        )

        // This event carries its own productCode of 5, and the first provider matches it.
        dispatcher.dispatch(RecommendCardGoEvent(5, 1, "block"))
        dispatcher.dispatch(CartOpenEvent(2, 1))

        // Every tracker in the set receives the same events in the same order.
        assertEquals(first.events, second.events)
        // Destructuring follows dispatch order: the recommend event first, then the cart event.
        val (recommend, cart) = first.events.map { it.params.data }
        assertEquals(ParamValue.IntValue(5), recommend["productCode"])
        assertEquals(ParamValue.StringValue("recommend"), recommend["source"])
        assertTrue(recommend["timestamp"] is ParamValue.LongValue)
        // The cart event is not a RecommendCardGoEvent, so the "recommend" provider is skipped and
        // only the catch-all "late" provider supplies source.
        assertEquals(ParamValue.StringValue("late"), cart["source"])
        // The test expects currentCityId 42 to come from the AcceptAllFilter whose priority was
        // set to 42.
        assertEquals(ParamValue.IntValue(42), cart["currentCityId"])
        assertEquals(ParamValue.IntValue(2), cart["availableSkuAmount"])
        assertEquals(ParamValue.IntValue(1), cart["unavailableSkuAmount"])
    }

    @Test
    fun eventTypeFilterAcceptsListedTypesAndExcludedEventsOnly() {
        val filter = EventTypeFilter()
        assertTrue(filter.matches(CityOpenEvent()))
        assertTrue(filter.matches(RecommendCardGoEvent(1, 1, "block")))
        // A PageEvent is not among the filter's accepted types.
        assertFalse(filter.matches(PageEvent("city.open")))
    }

    @Test
    fun eventTypeFilterReportsTheScreenSetOnIt() {
        val filter = EventTypeFilter().apply { filterType = ScreenName.Cart }
        val event = CityOpenEvent()
        // There are no trackers, so the result is read from the event itself; dispatch writes the
        // provider's keys into the event's own params.
        AnalyticsDispatcher(emptySet(), setOf(filter)).dispatch(event)
        assertEquals(ParamValue.StringValue("scrCart"), event.params.data["currentScreen"])
        // Dispatching must not change the filter's own screen.
        assertEquals(ScreenName.Cart, filter.filterType)
    }

    @Test
    fun paramsKeepTheirTypesExceptBooleansAndNullsAndOptionalOnesAreLeftOut() {
        // The int stays an IntValue, while the boolean true becomes the string "true".
        assertEquals(
            mapOf("newBonusAmount" to ParamValue.IntValue(100), "result" to ParamValue.StringValue("true")),
            BonusResultEvent(100, true).params.data,
        )
        // Here false becomes "error", and the null arguments leave their keys out entirely.
        assertEquals(
            mapOf(
                "link" to ParamValue.StringValue("petshop://x"),
                "result" to ParamValue.StringValue("error"),
                "errorType" to ParamValue.StringValue("server"),
            ),
            LinkParseResultEvent("petshop://x", false, null, "server", null).params.data,
        )
        // Under this constructor a null reaches the map as the string "null" instead of being
        // dropped.
        assertEquals(ParamValue.StringValue("null"), LinkParseResultEvent(3, null, "express").params.data["button"])
    }
}
