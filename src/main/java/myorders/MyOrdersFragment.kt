package myorders

import actionhandler.EventSink
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.widget.ViewPager2
// left out (app.di3.AppComponent out for good: another version's profile graph): import app.di3.AppComponent
// left out (app.di3.CoreComponent out for good: another version's profile graph): import app.di3.CoreComponent
// left out (app.di3.ProfileComponentImpl out for good: another version's profile graph): import app.di3.ProfileComponentImpl
// left out (app.di3.AppComponent out for good: another version's profile graph): import app.lifecycle.OwnerResolver
import app.order.sheet.CategoryCardClick
import app.profile.orders.OrdersTabsAdapter
import app.resources.ErrorType
import app.ui.screens.BaseTopBarFragment
import card.Card
import colorutils.ContextColors
import com.google.android.material.tabs.TabLayoutMediator
import actionhandler.ComputationQualifier
// left out (app.di3.ProfileComponentImpl out for good: another version's profile graph): import commonmodules.CommonModule
// left out (app.di3.ProfileComponentImpl out for good: another version's profile graph): import coremodules.CoreModule
// left out (app.di3.ProfileComponentImpl out for good: another version's profile graph): import crashreport.cache.TypeKeyed
import app.di5.ApplicationComponentImpl
import app.lifecycle.ComponentHolder
import ru.teldevex.petshop.core_ui.top_bar.TopBar
import ru.teldevex.petshop.R

/**
 * Screen to display user's orders.
 */
public class MyOrdersFragment : BaseTopBarFragment<MyOrdersNavArgs, OrdersState, MyOrdersAction, MyOrdersViewModel>(R.layout.fragment_my_orders)
    // left out (app.di3.ProfileComponentImpl out for good: another version's profile graph; createComponent below): , TypeKeyed
{

    override val primaryAction: MyOrdersAction = MyOrdersAction.Back

    override val secondaryAction: MyOrdersAction = MyOrdersAction.Close

    /**
     * The view model is scoped to this fragment's store and built through the profile provider.
     */
    override val viewModel: MyOrdersViewModel by ViewModelLazy(
        MyOrdersViewModel::class,
        { viewModelStore },
        { ViewModelFactory { ComponentHolder.get<ApplicationComponentImpl>().myOrdersViewModel(args as MyOrdersNavArgs) } },
    )

    val binding: FragmentMyOrdersBinding
        get() = FragmentMyOrdersBinding.bind(requireContentView())

    val ordersContent: FragmentMyOrdersBinding
        get() = binding

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // The first selection comes from the initial adapter attach rather than a user swipe.
        private var isInitialPage = true
        override fun onPageSelected(position: Int) {
            // The broadcast value is false on the first selection only and true after that.
            ordersRequestAction.broadcast(!isInitialPage)
            isInitialPage = false
        }
    }

    override fun onAttach(context: Context) {
        // A cached AppComponent is reused if one exists; otherwise one is resolved for this
        // fragment. Injection runs before super.onAttach.
        // left out (app.di3.AppComponent out for good: another version's profile graph): val cached = OwnerResolver.cache.map.values.firstOrNull { it is AppComponent } as? AppComponent
        // left out (app.di3.AppComponent out for good: another version's profile graph): (cached ?: OwnerResolver.resolve(this) as AppComponent)
        // left out (app.di3.AppComponent out for good: another version's profile graph):     .inject(this)
        // The channel the orders' tabs listen on (ProfileComponentImpl's computationScheduler).
        ordersRequestAction = ComponentHolder.get<ApplicationComponentImpl>().broadcaster(ComputationQualifier::class.java)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBar?.let {
            // The subtitle is the title of the screen it was opened from; tapping it goes back.
            TopBar.configure(
                it,
                R.string.my_orders_top_bar,
                subtitle = (args as MyOrdersArgs).titleRes,
                subtitleClickHandler = { dispatchAction(primaryAction) },
            )
        }
    }

    override fun render(viewState: OrdersState) {
        when (viewState) {
            is OrdersState.Idle -> Unit
            is OrdersState.Loading -> {
                // A retry from the error screen spins its button; the first load shows the loading view.
                if (binding.crossfadeView.currentView?.id == R.id.ordersErrorView) {
                    binding.retryButton.loading = true
                } else {
                    binding.crossfadeView.showChildWithId(R.id.ordersLoadingView)
                }
            }
            is OrdersState.ShowEmptyOrdersContent -> {
                binding.crossfadeView.showChildWithId(R.id.ordersLoadedView)
                val emptyContent = binding
                val cards = viewState.categories.map { categoryInfo ->
                    var color = ContextColors.Impl.getColor(requireContext(), R.color.category_card_default)
                    val onClick = CategoryCardClick(this, 1, categoryInfo)
                    val colorHex = categoryInfo.color
                    if (colorHex != null) {
                        // parseColor throws on bad input, and the catch keeps the fallback colour.
                        try {
                            if (!colorHex.isBlank()) {
                                color = Color.parseColor(colorHex)
                            }
                        } catch (e: Throwable) {
                            // An invalid color keeps the default one.
                        }
                    }
                    Card.CommonActionCard(title = categoryInfo.name, backgroundColor = color, iconUrl = categoryInfo.image ?: "", onClickAction = onClick)
                }
                val cardsView = emptyContent.cardsView
                val table = cardsView.binding.tableLayout
                // Old cards are cleared so that a repeated Empty render does not duplicate them.
                if (table.childCount != 0) {
                    table.removeAllViews()
                }
                for (index in cards.indices) {
                    // A card starts a new row when the current row is empty; a full row is moved
                    // into the table.
                    cardsView.addCard(cards[index], cardsView.currentRow.childCount == 0, 1.0f)
                    if (cardsView.currentRow.childCount == cardsView.maxColumns) {
                        cardsView.addRow(cardsView.currentRow, table.childCount)
                    }
                }
                // Flushes a partly filled last row. For example, 5 cards in 2 columns give rows of
                // 2, 2 and 1.
                if (cardsView.currentRow.childCount != 0) {
                    cardsView.addRow(cardsView.currentRow, table.childCount)
                }
                dispatchClick(emptyContent.startShopButton, MyOrdersAction.StartShopping)
            }

            is OrdersState.ShowOrdersContent -> {
                binding.crossfadeView.showChildWithId(R.id.ordersContentView)
                // OrdersState gives the first page (ordersData) and the tab to show (selectedPage).
                val adapter = OrdersTabsAdapter(
                    this,
                    viewState.ordersData.orders,
                    viewState.selectedPage.ordinal,
                )
                // The callback and mediator are registered again on each Content render.
                ordersContent.pager.registerOnPageChangeCallback(pageChangeListener)
                ordersContent.pager.adapter = adapter
                TabLayoutMediator(ordersContent.tabLayout, ordersContent.pager) { tab, position ->
                    tab.text = adapter.getPageTitle(
                        position,
                    )
                }.attach()
                // Tab selection is posted so that it runs after the pager has laid out the new
                // adapter.
                // left out (declared nowhere: PostedAction): ordersContent.leftGroup.post(PostedAction(viewState.requestedTabIndex, 2, this))
                ordersContent.pager.post { ordersContent.pager.setCurrentItem(adapter.startPosition, false) }
            }
            is OrdersState.Error -> {
                binding.crossfadeView.showChildWithId(R.id.ordersErrorView)
                // Loading on the retry button is stopped only while the error view is visible.
                if (binding.errorView.visibility == View.VISIBLE) {
                    binding.retryButton.loading = false
                }
                val errorUi = ErrorType.from(viewState.error)
                with(binding) {
                    errorTitle.setText(errorUi.titleRes)
                    errorMessage.setText(errorUi.messageRes)
                    errorImage.setImageResource(errorUi.iconRes)
                    dispatchClick(helpButton, MyOrdersAction.OpenHelp)
                    dispatchClick(retryButton, MyOrdersAction.Retry)
                }
            }
        }
    }

    // left out (app.di3 CoreComponent/ProfileComponentImpl out for good: another version's profile graph): override fun createComponent(): Any {
    // left out:     // Builds the profile component on top of the first CoreComponent the resolver finds.
    // left out:     val coreComponent = OwnerResolver.find(LoaderComponentFilter()) as CoreComponent
    // left out:     return ProfileComponentImpl(CommonModule(), CoreModule(), coreComponent)
    // left out: }

    /**
     * Notified on every page selection; the value is false for the first selection only.
     */
    public lateinit var ordersRequestAction: EventSink<Boolean>

    public companion object
}
