package myorders

import app.catalog.model.CategoryInfo
import app.ui.screens.BackNavigable
import app.ui.screens.CloseNavigable
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

/**
 * UI actions.
 */
sealed class MyOrdersAction : ViewAction {
    /**
     * Go back to previous screen.
     */
    public object Back : MyOrdersAction(), BackNavigable

    /**
     * Leaves the screen without back or close navigation semantics.
     */
    public object Dismiss : MyOrdersAction()

    /**
     * Leaves My orders when its flow goes back to its first screen.
     */
    public object BackToMore : MyOrdersAction()

    /**
     * Close the screen.
     */
    public object Close : MyOrdersAction(), CloseNavigable

    /**
     * Retry to load orders data.
     */
    public object Retry : MyOrdersAction()

    /**
     * Open help screen.
     */
    public object OpenHelp : MyOrdersAction(), BackNavigable

    /**
     * Handles click on the Start shopping button.
     */
    public object StartShopping : MyOrdersAction()

    /**
     * Handles click on the category card action.
     *
     * @param categoryInfo [CategoryInfo] representing the category associated with the selected card.
     */
    public data class OpenCategory(
        public val categoryInfo: CategoryInfo,
    ) : MyOrdersAction()
}
