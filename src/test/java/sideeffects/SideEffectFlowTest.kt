/*
 * One coroutine test sends two effects before anyone collects, then checks that a collector gets
 * both in order and that a further collection gets nothing within 100 ms.
 */
package sideeffects

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SideEffectFlowTest {

    @Test
    fun effectsSentWithoutCollectorWaitAndReachOneCollectorOnce() = runTest {
        val effects = SideEffectFlow<String>()
        effects.send("open")
        effects.send("close")

        assertEquals(listOf("open", "close"), effects.take(2).toList())
        assertNull(withTimeoutOrNull(100) { effects.first() })
    }
}
