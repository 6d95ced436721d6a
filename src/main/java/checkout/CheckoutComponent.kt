package checkout

/**
 * The checkout (order form) flow's component, as OwnerResolver keeps it: the cart host tells it from the app's
 * component by its type (app.navigation4.OrderTypeFilter).
 */
interface CheckoutComponent
