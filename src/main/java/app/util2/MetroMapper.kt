/*
 * Gathers unrelated helpers: an override that shortens stack traces by capping runs of repeated
 * frame blocks, and static helpers for hash table sizing, orientation-dependent layout values,
 * class-name checks and turning a metro response into a MetroItem. The trace method keeps only
 * per-call state, and isScrollReversed builds on getSizeForOrientation.
 */
package app.util2

import B.y_2
import I.O_2
import android.graphics.Color
import app.pickup4.MetroItem
import ru.teldevex.petshop.network.models.response.MetroResponse

class MetroMapper : Q5.c_2 {

    override fun a(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        val trace = stackTrace
        val hashMap = HashMap<StackTraceElement, Int>()
        val stackTraceElementArr = arrayOfNulls<StackTraceElement>(trace.size)
        // a repeated block of frames is kept only a limited number of times in a row
        var repeatCount = 1
        var outIdx = 0
        var idx = 0
        // For A B A B C, A and B are copied one by one. At index 2, A was last seen at 0, so [0,2)
        // is compared with [2,4); it matches, is copied whole, and the index jumps to 4. Copies
        // stop once repeatCount reaches 10, so a block appears at most ten times in a row, and
        // later repeats are still skipped.
        while (idx < trace.size) {
            val stackTraceElement = trace[idx]

            val duplicateOfIdx = hashMap[stackTraceElement]

            var nextIdx = idx
            var potentialProcessed = false

            run dup@{
                if (duplicateOfIdx != null) {
                    val firstIdx = duplicateOfIdx.toInt()
                    val rangeLen = idx - firstIdx

                    if (idx + rangeLen <= trace.size) {
                        for (i in 0 until rangeLen) {
                            if (trace[firstIdx + i] != trace[idx + i]) return@dup;
                        }

                        potentialProcessed = true

                        val lenFirstCollapsed = rangeLen
                        val lenSecondCollapse = idx - duplicateOfIdx
                        if (repeatCount < 10) {
                            System.arraycopy(trace, idx, stackTraceElementArr, outIdx, lenSecondCollapse)
                            outIdx += lenSecondCollapse
                            repeatCount++
                        }

                        nextIdx = idx + lenFirstCollapsed - 1
                    }
                }
            }

            if (!potentialProcessed) {
                stackTraceElementArr[outIdx] = trace[idx]
                outIdx++
                repeatCount = 1
            }

            // The newest index of this frame is always stored, so a repeat is measured against its
            // nearest earlier occurrence.
            hashMap[stackTraceElement] = idx
            idx = nextIdx + 1
        }
        val result = arrayOfNulls<StackTraceElement>(outIdx)
        System.arraycopy(stackTraceElementArr, 0, result, 0, outIdx)
        // When nothing was dropped, the input array itself is returned.
        return if (outIdx < trace.size) result.requireNoNulls() else trace
    }

    companion object {

        @JvmStatic
        fun nextCapacity(value: Int): Int {
            return when {
                value < 3 -> value + 1
                value < 1073741824 /* 1073741824 = 2^30*/ -> (value / 0.75f + 1.0f).toInt()
                else -> {
                    Int.MAX_VALUE
                }
            }
        }

        @JvmStatic
        inline fun getSizeForOrientation(
            receiver: O_2
        ): Float {
            return if (receiver.l().d() == y_2.Horizontal) {
                q0.c_2.e(
                    receiver.p()
                )
            } else {
                q0.c_2.f(
                    receiver.p()
                )
            }
        }

        @JvmStatic
        inline fun toList(vararg elements: Any?): List<Any?> {
            return listOf(*elements)
        }

        @JvmStatic
        fun isProcessCancellation(e: Throwable): Boolean {
            var current: Class<*>? = e.javaClass
            while (current != null) {
                if (current.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") return true
                current = current.superclass
            }
            return false
        }

        @JvmStatic
        inline fun isScrollReversed(layout: O_2): Boolean {
            val reversed: Boolean = layout.l().g()
            val startResponse = getSizeForOrientation(layout)
            val preview = startResponse > 0f
            return (preview && reversed) || (!preview && !reversed)
        }

        @JvmStatic
        fun parseMetroLine(response: MetroResponse): MetroItem? {
            return runCatching { Color.parseColor(response.color) }.map {
                if (response.name.isEmpty()) {
                    null
                } else {
                    MetroItem(response.name, it)
                }
            }.getOrNull()
        }
    }
}
