/*
 * Checks EventBroadcaster's delivery rules. post reaches only the newest live subscriber, and once
 * that one is cancelled, later posts go to the earlier one. broadcast reaches every subscriber,
 * and events sent while no one subscribes are not delivered to later subscribers.
 * UnconfinedTestDispatcher starts each launched collector at once, so every subscription is active
 * before the next line runs.
 */
package actionhandler

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class EventBroadcasterTest {

    @Test
    fun postReachesOnlyNewestSubscriberAndFallsBackWhenItFinishes() = runTest(UnconfinedTestDispatcher()) {
        val bus = EventBroadcaster<String>()
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        val firstJob = launch { bus.subscribe().collect { first += it } }
        val secondJob = launch { bus.observe().collect { second += it } }

        // Only the second, newer collector gets "a". After it is cancelled, "b" falls back to the
        // first, giving first == [b] and second == [a].
        bus.post("a")
        secondJob.cancel()
        bus.post("b")

        assertEquals(listOf("b"), first)
        assertEquals(listOf("a"), second)
        firstJob.cancel()
        // With both collectors cancelled, none remain subscribed.
        assertFalse(bus.hasSubscribers())
    }

    @Test
    fun broadcastReachesAllAndEventWithoutSubscriberIsDropped() = runTest(UnconfinedTestDispatcher()) {
        val bus = EventBroadcaster<Int>()
        // Both the posted and the broadcast 0 are sent with no subscribers, and the assertions
        // below show neither collector ever receives them.
        bus.post(0)
        bus.broadcast(0)
        val first = mutableListOf<Int>()
        val second = mutableListOf<Int>()
        val jobs = listOf(
            launch { bus.subscribe().collect { first += it } },
            launch { bus.subscribe().collect { second += it } },
        )

        bus.broadcast(1)

        assertEquals(listOf(1), first)
        assertEquals(listOf(1), second)
        jobs.forEach { it.cancel() }
    }
}
