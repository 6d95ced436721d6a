package app.navigation10

/**
 * Each tracking call takes an integer type or mode code, screen names and boolean flags.
 */
interface PurchaseFlowCoordinator {
    fun trackEvent(type: Int, screen: String, target: String, inCart: Boolean)
    fun trackScreen(mode: Int, source: String)
    fun trackAction(mode: Int, screen: String, inCart: Boolean, oneClick: Boolean)
}
