/*
 * Builds and drives a sheet that lists cart products that cannot be auto-ordered and lets the user
 * choose between auto-order and one-time delivery. The init block splits the navigation products
 * by autoOrderAvailable, builds the rows, including two summary rows and a title, and publishes
 * them as the first state. DeliveryButtonClick enables the summary row whose type was tapped.
 * Continue then reads the enabled row and either closes the screen, or turns auto-order on through
 * the use case and closes afterwards. The select-all row is set while that request runs and
 * cleared when an error is handled.
 */
package cart.autoorder.blocker

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.cart.adapter.CartListItem
import app.cart.adapter.CartListItem.DividerItem
import app.cart.adapter.CartListItem.ProductItem
import app.cart.adapter.CartListItem.SelectAllItem
import app.cart.adapter.CartListItem.SummaryItem
import app.cart.adapter.CartListItem.SummaryItem.SummaryType.AUTO_ORDER
import app.cart.usecases.UpdateAutoOrderStatusUseCase
import app.dialog.BaseScreenViewModel
import app.error.ErrorHandler
import app.cart3.CartProduct
import app.product5.ProductBase as ProductBaseInfo
import app.R
import kotlinx.coroutines.launch
import util.replace
import plurals.getPluralString

@SuppressLint("StaticFieldLeak")
class AutoOrderBlockerViewModel(
    private val args: AutoOrderBlockerNavArgs,
    exceptionHandler: ErrorHandler,
    private val context: Context,
    private val updateAutoOrderStatusUseCase: UpdateAutoOrderStatusUseCase
) : BaseScreenViewModel<
        AutoOrderBlockerNavArgs,
        AutoOrderBlockerAction,
        AutoOrderBlockerState>(AutoOrderBlockerState(emptyList(), ""), exceptionHandler) {

    /**
     * Both lists are computed once from the arguments, and each product lands in exactly one of
     * them.
     */
    private val nonAutoOrderItems = args.products.filter { !it.autoOrderAvailable }
    private val autoOrderItems = args.products.filter { it.autoOrderAvailable }

    /**
     * The rows run in this order: products that cannot be auto-ordered, a divider, the auto-order
     * summary, the one-time summary, then an unselected select-all row.
     */
    init {
        val items = ArrayList<CartListItem>()
        items.addAll(nonAutoOrderItems.map { ProductItem(it) })
        items.add(DividerItem)

        // The auto-order summary totals only auto-order-capable products, preferring their
        // auto-order prices and falling back to the regular price when those are null.
        val autoOrderSummaryType = AUTO_ORDER
        items.add(
            SummaryItem(
                autoOrderSummaryType,
                autoOrderSummaryType.buildTitle(),
                autoOrderItems.totalCount(),
                autoOrderItems.totalPrice({ it.autoOrderPrice ?: it.price }),
                autoOrderItems.totalOldPrice({ it.oldAutoOrderPrice ?: it.autoOrderPrice ?: it.price })
            )
        )
        // The one-time summary totals all products, auto-order-capable ones included, at regular
        // prices.
        val normalOrderSummaryType = SummaryItem.SummaryType.NORMAL
        items.add(
            SummaryItem(
                normalOrderSummaryType,
                normalOrderSummaryType.buildTitle(),
                args.products.totalCount(),
                args.products.totalPrice { it.price },
                args.products.totalOldPrice { it.oldPrice ?: it.price },
            )
        )
        items.add(SelectAllItem(false))
        // The count is of cart units, not distinct products: two products with 3 units each give
        // 6.
        val count = nonAutoOrderItems.totalCount()
        // Exactly one unit uses the dedicated single-item title; any other count, zero included,
        // gets the number plus a word chosen by getPluralString.
        val title = if (count == 1) {
            context.getString(R.string.auto_dialog_blocker_title_one_item)
        } else {
            context.getString(
                R.string.auto_dialog_blocker_title,
                "$count ${
                    getPluralString(
                        context,
                        count,
                        R.string.common_product_label,
                        R.string.common_product_plural_label,
                        R.string.common_product_only_one_label,
                        false
                    )
                }"
            )
        }
        state.value = AutoOrderBlockerState(items, title)
    }

    /**
     * Runs after the base handling and resets the select-all row to unselected, undoing the flag
     * set in autoOrderDeliveryChoice.
     */
    override fun handleError(error: Throwable) {
        super.handleError(error)
        updateSelectAll(false)
    }

    override fun handleAction(action: AutoOrderBlockerAction) {
        super.handleAction(action)

        when (action) {
            AutoOrderBlockerAction.Continue -> {
                // Does nothing while no summary row is enabled, so continue only works after a delivery
                // type is picked.
                val selectedType = currentState.items.filterIsInstance<SummaryItem>().firstOrNull { it.enabled }?.type ?: return
                // Only the first enabled summary row is read; the two summary rows have different
                // types, so DeliveryButtonClick leaves at most one enabled.
                when (selectedType) {
                    AUTO_ORDER -> {
                        autoOrderDeliveryChoice()
                    }
                    SummaryItem.SummaryType.NORMAL -> {
                        closeScreen()
                    }
                }
            }
            is AutoOrderBlockerAction.DeliveryButtonClick -> {
                val items = currentState.items.toMutableList()
                // Each summary row is rebuilt with enabled true only when its type matches the
                // tapped one, which turns the other row off; non-summary rows pass through
                // unchanged.
                state.value = currentState.copyWithItems(ArrayList(items.map {
                    if (it is SummaryItem) {
                        val enabled = it.type == action.type
                        return@map SummaryItem(it.type, it.title, it.count, it.total, it.oldTotal, enabled)
                    }
                    return@map it
                }))
            }
        }
    }

    private fun autoOrderDeliveryChoice() {
        // Select-all is set before the request starts, and closeScreen is reached only if the use
        // case call returns without throwing.
        updateSelectAll(true)
        viewModelScope.launch(coroutineExceptionHandler) {
            updateAutoOrderStatusUseCase(true)
            closeScreen()
        }
    }

    private fun SummaryItem.SummaryType.buildTitle() = context.run {
        when (this@buildTitle) {
            AUTO_ORDER -> {
                val productAmount = nonAutoOrderItems.totalCount()
                val productWord = this.getProductString(productAmount)
                // The auto-order title names the unit count of products that cannot be
                // auto-ordered, followed by the word picked by getProductString.
                getString(R.string.auto_dialog_summary_title, "${nonAutoOrderItems.totalCount()} $productWord")
            }
            SummaryItem.SummaryType.NORMAL -> {
                getString(R.string.auto_dialog_summary_title_once)
            }
        }
    }

    /**
     * The single-item label is used for 1 and for counts from 21 up ending in 1 (21, 31, 111); 11
     * takes the plural label because 11 / 10 is 1, not more than 1. The amount is also passed as a
     * format argument.
     */
    private fun Context.getProductString(amount: Int) = getString(
        when {
            (amount == 1) or ((amount / 10 > 1) and (amount % 10 == 1)) -> R.string.common_product_only_one_label
            else -> R.string.common_product_plural_label
        }, amount
    )

    /**
     * Does nothing when no select-all row exists; otherwise it swaps in a new row carrying the
     * given flag.
     */
    private fun updateSelectAll(isSelected: Boolean) {
        val selectAllItem = currentState.items.filterIsInstance<SelectAllItem>().firstOrNull() ?: return
        state.value = currentState.copyWithItems(ArrayList(currentState.items.replace(selectAllItem, SelectAllItem(isSelected))))
    }

    /**
     * Each product adds its unit price times its cart count, so price 150 with count 2 adds 300; a
     * null from the selector falls back to the regular price.
     */
    private fun List<CartProduct>.totalCount() = this.sumOf { it.product.productBaseInfo.countInCart }
    private fun List<CartProduct>.totalPrice(block: (ProductBaseInfo) -> Int?) =
        this.sumOf { (block(it.product.productBaseInfo) ?: it.product.productBaseInfo.price) * it.product.productBaseInfo.countInCart }

    /**
     * Computed the same way as totalPrice; only the selector passed in differs.
     */
    private fun List<CartProduct>.totalOldPrice(block: (ProductBaseInfo) -> Int?) =
        this.sumOf { (block(it.product.productBaseInfo) ?: it.product.productBaseInfo.price) * it.product.productBaseInfo.countInCart }

    /**
     * The fragment calls create with its navigation arguments from inside
     * AutoOrderBlockerViewModelFactory.
     */
    interface Factory {
        fun create(args: AutoOrderBlockerNavArgs): AutoOrderBlockerViewModel
    }

}
