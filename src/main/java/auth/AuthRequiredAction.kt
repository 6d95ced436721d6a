package auth

/**
 * Marks a screen action that needs a signed-in user (add to cart, favorite, retry of the product card): the view
 * model keeps the last such action pending (BaseViewModel.getPendingAction) and runs it again once authorization
 * succeeds. Callers name it also marker.MarkedAction.
 */
interface AuthRequiredAction
