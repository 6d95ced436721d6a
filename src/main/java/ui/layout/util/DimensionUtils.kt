/*
 * Gathers unrelated helpers: an image size check, a throttled count of the process's open file
 * descriptors, a SharingStarted that starts at once, dp and px conversion using the system display
 * density, the last value of a stepped range, and a token expiry check. Only b touches shared
 * state, the FileDescriptorCounter object, and it holds that object's lock so that concurrent
 * callers share one count.
 */
package ui.layout.util

import android.content.res.Resources
import android.os.SystemClock
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import ru.teldevex.petshop.network.models.response.TokenResponse
import coil.size.Dimension
import coil.size.Size
import java.io.File
import org.joda.time.format.DateTimeFormat

class DimensionUtils(private val id: Int) : SharingStarted {

    /**
     * Returns false as soon as either side is a Dimension.Pixels whose px is 100 or less.
     */
    fun a(size: Size): Boolean {
        val first = size.width
        // For example, a width in Pixels of 50 gives false, while a non-Pixels width with a height
        // of Pixels 200 gives true.
        if (first !is Dimension.Pixels || first.px > 100) {
            val second = size.height
            if (second !is Dimension.Pixels || second.px > 100) {
                return true
            }
        }
        return false
    }

    fun b(): Boolean {
        synchronized(FileDescriptorCounter.lock) {
            // re-count the open files at most every 30 calls or 30 seconds
            if (FileDescriptorCounter.callsSinceCount++ >= 30 || SystemClock.uptimeMillis() > FileDescriptorCounter.lastCountTime + 30000) {
                FileDescriptorCounter.callsSinceCount = 0
                FileDescriptorCounter.lastCountTime = SystemClock.uptimeMillis()
                // If the directory can't be listed, list() returns null, which counts as zero
                // entries and therefore as free descriptors.
                val files = FileDescriptorCounter.fdDirectory.list()
                FileDescriptorCounter.hasFreeDescriptors = (files ?: emptyArray()).size < 800
            }
            return FileDescriptorCounter.hasFreeDescriptors
        }
    }

    /**
     * subscriptionCount is ignored and START is emitted once, so sharing begins immediately and is
     * never told to stop.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = flowOf(SharingCommand.START)

    override fun toString(): String {
        // Only id 5 gets a custom name; every other id falls back to the default toString.
        return when (id) {
            5 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }
    }

    companion object {

        /**
         * The result is truncated toward zero, so 100 px at density 2.75 gives 36.36 and then 36.
         */
        fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).toInt()

        /**
         * Returns the last value reached from from toward to in steps of step. With a positive
         * step and from < to, to is lowered by the non-negative difference of the remainders: from
         * 0, to 10, step 3 gives diff 1 and a result of 9. When the range is empty, to comes back
         * unchanged.
         */
        fun alignedStep(from: Int, to: Int, step: Int): Int {
            var last = to
            if (step > 0) {
                if (from < to) {
                    var toMod = to % step
                    if (toMod < 0) toMod += step
                    var fromMod = from % step
                    if (fromMod < 0) fromMod += step
                    var diff = (toMod - fromMod) % step
                    if (diff < 0) diff += step
                    last -= diff
                }
            } else {
                // This branch handles step <= 0, so this check catches only zero.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }

                if (from > to) {
                    val negativeStep = -step
                    var fromMod = from % negativeStep
                    if (fromMod < 0) fromMod += negativeStep
                    var toMod = to % negativeStep
                    if (toMod < 0) toMod += negativeStep
                    var diff = (fromMod - toMod) % negativeStep
                    if (diff < 0) diff += negativeStep
                    // This is the mirror case: from 10, to 0, step -3 gives fromMod 1, toMod 0 and
                    // diff 1, so last becomes 1.
                    last += diff
                }
            }
            return last
        }

        fun dpToPxFloat(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

        fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

        fun isTokenExpired(response: TokenResponse): Boolean {
            // The pattern requires a numeric zone offset, and a string that doesn't match throws
            // from the parser. The parsed instant is turned into device-zone local time and
            // compared with the current local time.
            val expiresAt: LocalDateTime? = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ").parseDateTime(response.expiration).millis),
                ZoneId.systemDefault()
            )
            // An expiry equal to now doesn't count as expired, because isBefore is strict.
            return expiresAt?.isBefore(LocalDateTime.now()) == true
        }
    }
}

/**
 * Open-file counter state behind [DimensionUtils.b] (coil's FileDescriptorCounter, which coil keeps
 * internal): the lock, /proc/self/fd, the calls since the last count, its time and its result.
 */
private object FileDescriptorCounter {
    val lock = Any()
    val fdDirectory = File("/proc/self/fd")
    var callsSinceCount = 30
    var lastCountTime = 0L
    var hasFreeDescriptors = true
}
