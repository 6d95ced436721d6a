package coroutines.id

/**
 * What launching a keyed job does when a job under the same key is still running.
 */
enum class JobPolicy {
    /** The running job is kept and nothing new starts. */
    SKIP,

    /** The running job is cancelled and the new one replaces it. */
    RESTART,
}
