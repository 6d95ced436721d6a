package app.brimezo

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelLazy
import app.di5.ApplicationComponentImpl
import app.analytics.keys.ScreenName
// left out (GoodsInOrderComponent declared nowhere; the root builds the view model): import app.base.viewmodel.StringResources
import app.dialog.BaseBottomSheetFragment
import app.lifecycle.ComponentHolder
// left out (GoodsInOrderComponent declared nowhere; the root builds the view model): import app.lifecycle.OwnerResolver
// left out (declared nowhere): import app.mapping.onClick
// left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): import app.ui.view.RecyclerShadowListener
// left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): import app.ui.view.ScrollShadowDefaults
// left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): import app.ui.view.ScrollShadowListener
// left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): import app.ui.view.ShadowSize
// left out (GoodsInOrderComponent declared nowhere): import crashreport.cache.TypeKeyed
import decoration.SpacingDecoration
import app.ui.binding.viewBinding
// left out (declared nowhere): import delegates.viewBinding
// left out (the scroll shadow declared nowhere): import dimens.dp
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
// left out (declared nowhere): import orderproducts.GoodsInOrderComponent
// left out (declared nowhere): import orderproducts.GoodsInOrderDependencies
// left out (declared nowhere): import orderproducts.GoodsInOrderModule
import productlist.AdapterDelegatesHolder
import productlist.ClickDelegate
import productlist.FooterDelegate
import productlist.HeaderDelegate
import productlist.ProductAdapter
import ru.teldevex.petshop.core_ui.databinding.TopCloseBottomSheetBinding
import ru.teldevex.petshop.feature_order_products.databinding.BottomSheetBrimeZoBinding
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import ru.teldevex.petshop.R

/**
 * Bottom sheet listing an order's goods; its state comes from BrimeZoViewModel, built from
 * the nav arguments.
 */
class BrimeZoBottomSheet : BaseBottomSheetFragment(R.layout.bottom_sheet_goods_in_order) // left out (GoodsInOrderComponent declared nowhere): , TypeKeyed
    {
    private val binding by viewBinding(BottomSheetBrimeZoBinding::bind)
    private val topBinding by viewBinding(TopCloseBottomSheetBinding::bind)
    override val viewModel: BrimeZoViewModel by ViewModelLazy(
        BrimeZoViewModel::class,
        { viewModelStore },
        {
            // Runs only when the ViewModel store first needs an instance, so the arguments and
            // dependencies are read then, not on every access.
            ViewModelFactory {
                // left out (GoodsInOrderDependencies declared nowhere): BrimeZoViewModel(
                    // left out (GoodsInOrderDependencies declared nowhere): arguments() as BrimeZoNavArgs,
                    // left out (GoodsInOrderDependencies declared nowhere): OwnerResolver.resolve(OrderItemFilter()) as GoodsInOrderDependencies,
                    // left out (GoodsInOrderDependencies declared nowhere): StringResources()
                // left out (GoodsInOrderDependencies declared nowhere): )
                ComponentHolder.get<ApplicationComponentImpl>().brimeZoViewModel(navArgs<BrimeZoNavArgs>())
            }
        }
    )

    /**
     * The click lambdas read viewModel lazily, so building the adapter early does not create the
     * ViewModel.
     */
    private val adapter =
        ProductAdapter(AdapterDelegatesHolder()).apply {
            addDelegate(
                ClickDelegate(
                    { id, brandName -> viewModel.handleAction(BrimeZoEvent.OpenProductDetails(id, brandName)) },
                    { id, isSelected -> viewModel.handleAction(BrimeZoEvent.OnFavoriteIconClick(id, isSelected)) }
                )
            )
            addDelegate(HeaderDelegate())
            addDelegate(FooterDelegate())
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topBinding.closeText.setOnClickListener { viewModel.handleAction(BrimeZoEvent.OnCloseClick) }

        binding.contentRecycler.adapter = adapter
        // A change duration of zero keeps updated rows, such as a toggled favorite, from
        // cross-fading.
        binding.contentRecycler.itemAnimator?.changeDuration = 0

        // Spacing goes after every item but the last; with 5 items, positions 0 to 3 get it.
        binding.contentRecycler.addItemDecoration(
            SpacingDecoration(
                requireContext(),
                R.dimen.r_8_dp,
                { position -> position != adapter.itemCount - 1 },
            )
        )

        // left out (the scroll shadow: app.ui.view.ScrollShadowListener, RecyclerShadowListener declared nowhere): bindScroll()
    }

    // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): // Pins the header texts to the bottom and draws a shadow over the content while it is scrolled
    // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): private fun bindScroll() {
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): val scrollView = binding.contentRecycler
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): val rootConstraintView = binding.header
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): val first = topBinding.cancelText
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): val second = topBinding.closeText
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): val container = binding.container
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): val shadow = ContextCompat.getDrawable(requireContext(), R.drawable.shadow_drawable)
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): val callback = ScrollShadowDefaults.value
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): val shadowOffset = ShadowSize(5, 5)
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): val shadowRadius = ShadowSize(11, 0)
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): val maxShadowHeight = 24.dp
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): val set = ConstraintSet()
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): // Clones the header's current constraints so only the bottom anchors of the two texts
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): // change.
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): set.clone(rootConstraintView)
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): set.connect(first.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): set.connect(second.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): set.applyTo(rootConstraintView)
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): // Clears any constraint set held by the layout, so the applied connections are what it
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): // lays out next.
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): rootConstraintView.setConstraintSet(null)
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): rootConstraintView.requestLayout()

        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): // Scroll views need a scroll-change listener, while a RecyclerView takes a scroll listener
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): // instead.
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): if ((scrollView as View) is NestedScrollView) {
            // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): (scrollView as View as NestedScrollView).setOnScrollChangeListener(
                // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): ScrollShadowListener(
                    // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): maxShadowHeight,
                    // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): rootConstraintView,
                    // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): first,
                    // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): second,
                    // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): shadowOffset,
                    // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): shadowRadius,
                    // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): container,
                    // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): shadow
                // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): )
            // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): )
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): } else {
            // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): scrollView.addOnScrollListener(
                // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): RecyclerShadowListener(
                    // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): maxShadowHeight,
                    // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): rootConstraintView,
                    // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): first,
                    // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): second,
                    // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): shadowOffset,
                    // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): shadowRadius,
                    // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): container,
                    // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): shadow
                // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): )
            // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): )
        // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): }
    // left out (app.ui.view.ScrollShadowListener, RecyclerShadowListener, ScrollShadowDefaults, ShadowSize declared nowhere): }

    /**
     * Non-clickable lists are always the delivery list; otherwise the order type picks the name.
     */
    override val screenType: ScreenName get() = when {
        !navArgs<BrimeZoNavArgs>().isProductClickable -> ScreenName.OrderingDeliveryList
        navArgs<BrimeZoNavArgs>().orderType == LegacyOrderType.AUTO -> ScreenName.ProductSmartList
        navArgs<BrimeZoNavArgs>().orderType == LegacyOrderType.DEFAULT -> ScreenName.ProductList
        else -> ScreenName.Others
    }

    /**
     * Any state that is not BrimeZoState throws here.
     */
    override fun renderState(viewState: ViewState) {
        viewState as BrimeZoState
        viewState.content?.let { adapter.setItems(it) }
    }

    // left out (GoodsInOrderComponent, GoodsInOrderModule declared nowhere; the root builds the view model): override fun injectDependencies() {
        // left out (GoodsInOrderComponent, GoodsInOrderModule declared nowhere; the root builds the view model): val source = OwnerResolver.injector(this)
        // left out (GoodsInOrderComponent, GoodsInOrderModule declared nowhere; the root builds the view model): source.injectBrimeZo(this)
    // left out (GoodsInOrderComponent, GoodsInOrderModule declared nowhere; the root builds the view model): }

    // left out (GoodsInOrderComponent, GoodsInOrderModule declared nowhere; the root builds the view model): /**
     // left out (GoodsInOrderComponent, GoodsInOrderModule declared nowhere; the root builds the view model): * Resolves the parent GoodsInOrderComponent through ItemTypeFilter(0) and wraps it in this
     // left out (GoodsInOrderComponent, GoodsInOrderModule declared nowhere; the root builds the view model): * sheet's module.
     // left out (GoodsInOrderComponent, GoodsInOrderModule declared nowhere; the root builds the view model): */
    // left out (GoodsInOrderComponent, GoodsInOrderModule declared nowhere; the root builds the view model): override fun createComponent(): Any {
        // left out (GoodsInOrderComponent, GoodsInOrderModule declared nowhere; the root builds the view model): val source = OwnerResolver.resolve(ItemTypeFilter(0)) as GoodsInOrderComponent
        // left out (GoodsInOrderComponent, GoodsInOrderModule declared nowhere; the root builds the view model): val module = GoodsInOrderModule(StringResources(), source)
        // left out (GoodsInOrderComponent, GoodsInOrderModule declared nowhere; the root builds the view model): return module
    // left out (GoodsInOrderComponent, GoodsInOrderModule declared nowhere; the root builds the view model): }

    companion object

    // left out (GoodsInOrderDependencies declared nowhere): /**
     // left out (GoodsInOrderDependencies declared nowhere): * Matches any registered object implementing GoodsInOrderDependencies, whatever its concrete
     // left out (GoodsInOrderDependencies declared nowhere): * class.
     // left out (GoodsInOrderDependencies declared nowhere): */
    // left out (GoodsInOrderDependencies declared nowhere): private class OrderItemFilter() : (Any) -> Boolean {
        // left out (GoodsInOrderDependencies declared nowhere): override fun invoke(component: Any) = component is GoodsInOrderDependencies

        // left out (GoodsInOrderDependencies declared nowhere): override fun toString(): String = GoodsInOrderDependencies::class.java.simpleName
    // left out (GoodsInOrderDependencies declared nowhere): }
}
