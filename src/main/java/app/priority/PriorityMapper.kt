package app.priority

/**
 * Maps the logger's levels 1..6 (verbose, debug, info, warn, error, assert) to android.util.Log
 * priorities (Log.VERBOSE = 2 ... Log.ASSERT = 7).
 */
object PriorityMapper {

    @JvmStatic
    fun map(priority: Int): Int = priority + 1
}
