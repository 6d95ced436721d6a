package screens

/** Starts the tab host (the tab coordinator initializes and resets its tabs). */
interface TabStarter {
    suspend fun start()
}
