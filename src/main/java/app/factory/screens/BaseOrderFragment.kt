package app.factory.screens

import addresses.GoodsDelegate
import addresses.OrderInfoDelegate
import addresses.OrderNumberDelegate
import addresses.OrderFormItem
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.sheet.DispatchingLambda
import app.rating.RatingView
import app.resources.ErrorType
import app.search.screen.ReceiptDispatcher
import app.ui.screens.BaseTopBarFragment
import app.ui.view.dial
import clipboard.Clipboard
import ru.teldevex.petshop.R
import ru.teldevex.petshop.core_ui.order.OrderDetailItem
import ru.teldevex.petshop.core_ui.top_bar.TopBar
import ru.teldevex.petshop.feature_order.presentation.view.BottomButtonView
import ru.teldevex.roboswag.views.CrossfadeView

/**
 * The order screens' fragment: a top bar (the screen's title, the previous screen's as its subtitle) over the order's
 * rows and the bottom button (BottomButtonView: repeat). The header, the delivery block and the goods are drawn by their
 * addresses delegates (OrderNumberDelegate, OrderInfoDelegate, GoodsDelegate), the details as OrderDetailItem rows, the
 * rating as one RatingView; the goods' link opens the order's products sheet.
 */
abstract class BaseOrderFragment :
    BaseTopBarFragment<OrderScreenArgs, OrderState, SheetAction, BaseOrderViewModel>(R.layout.fragment_order_details) {

    abstract val viewModelInstance: BaseOrderViewModel

    abstract val orderViewModel: BaseOrderViewModel?

    final override val viewModel: BaseOrderViewModel
        get() = viewModelInstance

    val fragmentArgs: OrderScreenArgs
        get() = args as OrderScreenArgs

    override val primaryAction: SheetAction = SheetAction.Back

    override val secondaryAction: SheetAction = SheetAction.Close

    /** The rating row (the listed SendButtonDelegate's view); its send goes to the view model by DispatchingLambda(2, fragment). */
    private val ratingView by lazy { RatingView(requireContext()).apply { sendButtonClickAction = DispatchingLambda(2, this@BaseOrderFragment) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dispatchClick(requireContentView().findViewById(R.id.orderRetryButton), viewModel.action ?: SheetAction.Cancel)
        requireContentView().findViewById<BottomButtonView>(R.id.orderBottomButton)
            .setClickAction { dispatchAction(SheetAction.BottomButtonClick(childFragmentManager)) }
    }

    override fun render(viewState: OrderState) {
        val crossfade = requireContentView().findViewById<CrossfadeView>(R.id.orderCrossfadeView)
        when (viewState) {
            is OrderState.Empty -> crossfade.showChildWithId(R.id.orderLoadingView)
            is OrderState.Error -> {
                requireContentView().findViewById<TextView>(R.id.orderErrorTitle).setText(ErrorType.from(viewState.error).titleRes)
                crossfade.showChildWithId(R.id.orderErrorView)
            }
            is OrderState.Content -> {
                topBar?.let { TopBar.configure(it, titleText = viewState.title, subtitleText = fragmentArgs.previousScreenTitle) }
                val rows = requireContentView().findViewById<LinearLayout>(R.id.orderRows)
                rows.removeAllViews()
                viewState.orderInfoList.forEach { item ->
                    if (item is OrderFormItem.Rating) {
                        (ratingView.parent as? ViewGroup)?.removeView(ratingView)
                        rows.addView(ratingView.apply { state = item.state })
                    }
                    // The number and status: OrderInfoView as OrderNumberDelegate binds it; the number's tap copies it (as the listed
                    // app.dispatch.BoundLambda's kind 1 does for OrderFragment).
                    if (item is OrderFormItem.Header) OrderNumberDelegate { Clipboard.copy(requireContext(), it, getString(R.string.common_copied)) }.run {
                        val list = RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) }
                        rows.addView(onCreateViewHolder(list).also { onBindViewHolder(it, item, emptyList()) }.itemView)
                    }
                    // The delivery block (the date, the pickup point, the tracking number, the schedule button): OrderDeliveryView
                    // as OrderInfoDelegate binds it, with its taps.
                    if (item is OrderFormItem.Info) OrderInfoDelegate(deliveryClickActions).run {
                        val list = RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) }
                        rows.addView(onCreateViewHolder(list).also { onBindViewHolder(it, item, emptyList()) }.itemView)
                    }
                    // The details (delivery, recipient, payment) are OrderDetailItem rows, as the listed OrderDetailsDelegate draws them.
                    if (item is OrderFormItem.Details) item.details.forEachIndexed { i, detail ->
                        rows.addView(OrderDetailItem(requireContext()).apply {
                            setDividerVisible(i != item.details.size - 1)
                            bindItem(detail)
                        })
                    }
                    // The goods (images, count and weight, prices, bonuses) are GoodsView's row as GoodsDelegate binds it; its link
                    // and images open the order's products sheet (ReceiptDispatcher(2, fragment): SheetAction.ShowBrimeZoDialog).
                    if (item is OrderFormItem.Products) GoodsDelegate(ReceiptDispatcher(2, this@BaseOrderFragment)).run {
                        // The delegate inflates its row for a list; this one is only the row's parent while it inflates.
                        val list = RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) }
                        rows.addView(onCreateViewHolder(list).also { onBindViewHolder(it, item, emptyList()) }.itemView)
                    }
                    rowTexts(item).forEach { text ->
                        rows.addView(TextView(requireContext()).apply {
                            this.text = text
                        })
                    }
                }
                requireContentView().findViewById<BottomButtonView>(R.id.orderBottomButton).setType(viewState.bottomButtonType)
                crossfade.showChildWithId(R.id.orderContentView)
            }
        }
    }

    /** The delivery block's taps: the tracking link (its carrier's url), the courier's phone (no url: the dialer), the pickup point, the schedule sheet. */
    private val deliveryClickActions
        get() = OrderInfoDelegate.OrderInfoCallbacks(
            onItemClick = { url, _ -> dispatchAction(SheetAction.TrackingNumberAction(url)) },
            onTextClick = { text -> requireContext().dial(text) },
            onScheduleClick = { carrierId, pickupId -> dispatchAction(SheetAction.ShowPickupDialog(childFragmentManager, carrierId, pickupId)) },
            onActionClick = { dispatchAction(SheetAction.ShowDeliveryScheduleDialog(childFragmentManager)) },
        )

    private fun rowTexts(item: OrderFormItem): List<CharSequence> = when (item) {
        is OrderFormItem.Header -> emptyList()
        is OrderFormItem.Info -> emptyList()
        is OrderFormItem.Products -> emptyList()
        is OrderFormItem.Details -> emptyList()
        is OrderFormItem.Extra -> emptyList()
        is OrderFormItem.Rating -> emptyList()
    }
}
