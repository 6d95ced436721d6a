package app.ui.screens

/**
 * The top bar screens' navigation to the profile: [register] on a back-navigating action, [awaitResult] when the
 * session expired (R8 merged its class into crashreport.cache.ReportSender, whose compiled members are out of the build).
 */
interface BaseTopBarCoordinator {
    fun register()

    suspend fun awaitResult()
}
