/*
 * Exposes the purchase-result content: buttons to change the payment type, retry, or open the
 * catalog or the orders, plus the failed-purchase group, an image, subtitle texts, a receipt, two
 * order detail items and a delivery schedule. The root must be a LinearLayout, and each child is
 * found under it by id.
 */
package ru.teldevex.petshop.feature_purchase_result.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import purchaseresult.R
import ru.teldevex.petshop.core_ui.BaseButton
import ru.teldevex.petshop.core_ui.order.OrderDetailItem
import ru.teldevex.petshop.core_ui.order.OrderReceiptView
import ru.teldevex.petshop.core_ui.tilmeline.DeliveryScheduleView

/** ViewBinding of purchase_result_content (hand-written in the generated form). */
class PurchaseResultContentBinding(
    private val rootView: LinearLayout,
    val changePaymentTypeButton: BaseButton,
    val failedPurchaseGroup: LinearLayout,
    val image: ImageView,
    val openCatalogButton: BaseButton,
    val openMyOrdersButton: BaseButton,
    val resultSubtitle: TextView,
    val retryPurchaseButton: BaseButton,
    val subtitle: TextView,
    val receipt: OrderReceiptView,
    val item: OrderDetailItem,
    val item2: OrderDetailItem,
    val deliverySchedule: DeliveryScheduleView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The root cast comes first, so a view of another type fails before any lookup. Each
         * lookup then searches the whole subtree and returns the first match, so these ids need to
         * be unique within it.
         */
        fun bind(view: View) = PurchaseResultContentBinding(
            view as LinearLayout, view.findViewById(R.id.changePaymentTypeButton), view.findViewById(R.id.failedPurchaseGroup),
            view.findViewById(R.id.image), view.findViewById(R.id.openCatalogButton), view.findViewById(R.id.openMyOrdersButton),
            view.findViewById(R.id.resultSubtitle), view.findViewById(R.id.retryPurchaseButton), view.findViewById(R.id.subtitle),
            view.findViewById(R.id.receipt), view.findViewById(R.id.item), view.findViewById(R.id.item2),
            view.findViewById(R.id.deliverySchedule),
        )
    }
}
