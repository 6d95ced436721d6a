package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Implementation of [e8.a_2] using [ThreadLocalRandom].
 */
internal class CurrentThreadRandom : e8.a_2() {
    /**
     * Returns the calling thread's own Random, so no instance is shared across threads.
     */
    override fun a(): Random = ThreadLocalRandom.current()
}
