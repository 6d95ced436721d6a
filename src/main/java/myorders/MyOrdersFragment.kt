package myorders

import actionhandler.EventSink
import addrecipient.ClickAction
import addrecipient.ValueHandler
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.widget.ViewPager2
import app.di3.AppComponent
import app.di3.CoreComponent
import app.di3.ProfileComponentImpl
import app.lifecycle.OwnerResolver
import app.order.sheet.CategoryCardClick
import app.profile.orders.OrdersTabsAdapter
import app.ui.binding.CrossfadeImageBinding
import app.ui.binding.ImagePairBinding
import app.ui.screens.BaseTopBarFragment
import bindingdelegate.viewBinding
import card.Card
import colorutils.ContextColors
import com.google.android.material.tabs.TabLayoutMediator
import commonmodules.CommonModule
import coremodules.CoreModule
import crashreport.cache.TypeKeyed
import errormapping.ErrorUiMapper
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import profilevm.ProfileViewModelProvider
import ru.teldevex.petshop.core_ui.top_bar.TopBar
import ru.teldevex.petshop.feature_profile.R
import uitasks.PostedAction

/**
 * Screen to display user's orders.
 */
public class MyOrdersFragment : BaseTopBarFragment(R.layout.fragment_my_orders),
    TypeKeyed {

    override val primaryAction: ViewAction = MyOrdersAction.Back

    override val secondaryAction: ViewAction = MyOrdersAction.Close

    /**
     * The view model is scoped to this fragment's store and built through the profile provider.
     */
    override val viewModel: MyOrdersViewModel by ViewModelLazy(
        MyOrdersViewModel::class,
        { viewModelStore },
        { ViewModelFactory(ProfileViewModelProvider(2, this)) },
    )

    val binding: CrossfadeImageBinding by viewBinding(ValueHandler(2, this))

    val ordersContent: ImagePairBinding
        get() = binding.imagePair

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
        val cached = OwnerResolver.cache.map.values.firstOrNull { it is AppComponent } as? AppComponent
        (cached ?: OwnerResolver.resolve(this) as AppComponent)
            .inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBar?.let {
            TopBar.configure(
                it,
                R.string.my_orders_top_bar,
                null,
                2131886536,
                (screenArgs() as MyOrdersArgs).topBarMode,
                null,
                ClickAction(3, this),
                true,
                1770,
            )
        }
    }

    override fun render(viewState: MyOrdersViewState) {
        when (viewState) {
            is MyOrdersViewState.Loading -> binding.crossfadeView.showChild(R.id.ordersLoadingView)
            is MyOrdersViewState.Retrying -> {
                val errorBinding = binding.loader
                // The loading state is shown only while the error view is visible; otherwise there
                // is no button to update.
                if (errorBinding.root.visibility == View.VISIBLE) {
                    errorBinding.secondaryButton.setLoading(true)
                }
            }
            is MyOrdersViewState.Empty -> {
                binding.crossfadeView.showChild(R.id.ordersLoadedView)
                val emptyContent = binding.viewPair
                val cards = viewState.categoriesInfo.map { categoryInfo ->
                    var color = ContextColors.Impl.getColor(requireContext(), 2131034194)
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
                    Card.Action(categoryInfo.title, color, categoryInfo.iconUrl ?: "", onClick)
                }
                val cardsView = emptyContent.cardsView
                val table = cardsView.binding.table
                // Old cards are cleared so that a repeated Empty render does not duplicate them.
                if (table.childCount != 0) {
                    table.removeAllViews()
                }
                for (index in cards.indices) {
                    // A card starts a new row when the current row is empty; a full row is moved
                    // into the table.
                    cardsView.addCard(cards[index], cardsView.currentRow.childCount == 0, 1.0f)
                    if (cardsView.currentRow.childCount == cardsView.columnCount) {
                        cardsView.addRow(cardsView.currentRow, table.childCount)
                    }
                }
                // Flushes a partly filled last row. For example, 5 cards in 2 columns give rows of
                // 2, 2 and 1.
                if (cardsView.currentRow.childCount != 0) {
                    cardsView.addRow(cardsView.currentRow, table.childCount)
                }
                emptyContent.startShopButton.renderActionButton(MyOrdersAction.StartShopping)
            }

            is MyOrdersViewState.Content -> {
                val pagesInfo = viewState.pagesInfo
                val adapter = OrdersTabsAdapter(
                    this,
                    pagesInfo.trackingId,
                    pagesInfo.pages,
                )
                // The callback and mediator are registered again on each Content render.
                ordersContent.leftGroup.registerOnPageChangeCallback(pageChangeListener)
                ordersContent.leftGroup.adapter = adapter
                TabLayoutMediator(ordersContent.tabLayout, ordersContent.leftGroup) { tab, position ->
                    tab.text = adapter.getPageTitle(
                        position,
                    )
                }.attach()
                binding.crossfadeView.showChild(R.id.ordersContentView)
                // Tab selection is posted so that it runs after the pager has laid out the new
                // adapter.
                ordersContent.leftGroup.post(PostedAction(viewState.requestedTabIndex, 2, this))
            }
            is MyOrdersViewState.Error -> {
                binding.crossfadeView.showChild(R.id.ordersErrorView)
                val errorBinding = binding.loader
                // Loading on the retry button is stopped only while the error view is visible.
                if (errorBinding.root.visibility == View.VISIBLE) {
                    errorBinding.secondaryButton.setLoading(false)
                }
                val errorUi = ErrorUiMapper.toErrorUi(viewState.failure)
                with(binding.loader) {
                    titleView.setText(errorUi.title)
                    messageView.setText(errorUi.message)
                    imageView.setImageResource(errorUi.image)
                    primaryButton.renderActionButton(MyOrdersAction.OpenHelp)
                    secondaryButton.renderActionButton(MyOrdersAction.Retry)
                }
            }
        }
    }

    override fun createComponent(): Any {
        // Builds the profile component on top of the first CoreComponent the resolver finds.
        val coreComponent = OwnerResolver.find(LoaderComponentFilter()) as CoreComponent
        return ProfileComponentImpl(CommonModule(), CoreModule(), coreComponent)
    }

    /**
     * Notified on every page selection; the value is false for the first selection only.
     */
    public lateinit var ordersRequestAction: EventSink<Boolean>

    public companion object
}
