package coordinator

/**
 * Handles a failed authorization for every screen: a view model hands the failure over here and
 * waits until it is handled.
 */
fun interface BaseCoordinator {
    suspend fun handle()
}
