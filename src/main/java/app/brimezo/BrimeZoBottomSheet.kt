package app.brimezo

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelLazy
import app.analytics.keys.ScreenName
import app.base.viewmodel.StringResources
import app.dialog.BaseBottomSheetFragment
import app.lifecycle.OwnerResolver
import app.mapping.onClick
import app.ui.view.RecyclerShadowListener
import app.ui.view.ScrollShadowDefaults
import app.ui.view.ScrollShadowListener
import app.ui.view.ShadowSize
import crashreport.cache.TypeKeyed
import decoration.SpacingDecoration
import delegates.viewBinding
import dimens.dp
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import orderproducts.GoodsInOrderComponent
import orderproducts.GoodsInOrderDependencies
import orderproducts.GoodsInOrderModule
import productlist.AdapterDelegatesHolder
import productlist.ClickDelegate
import productlist.FooterDelegate
import productlist.HeaderDelegate
import productlist.ProductAdapter
import ru.teldevex.petshop.core_ui.databinding.TopCloseBottomSheetBinding
import ru.teldevex.petshop.feature_order_products.databinding.BottomSheetBrimeZoBinding
import ru.teldevex.petshop.network.models.type.LegacyOrderType

/**
 * Bottom sheet listing an order's goods; its state comes from BrimeZoViewModel, built from
 * the nav arguments.
 */
class BrimeZoBottomSheet : BaseBottomSheetFragment(R.layout.bottom_sheet_goods_in_order), TypeKeyed {
    private val binding by viewBinding(BottomSheetBrimeZoBinding::bind)
    private val topBinding by viewBinding(TopCloseBottomSheetBinding::bind)
    override val viewModel: BrimeZoViewModel by ViewModelLazy(
        BrimeZoViewModel::class,
        { viewModelStore },
        {
            // Runs only when the ViewModel store first needs an instance, so the arguments and
            // dependencies are read then, not on every access.
            ViewModelFactory {
                BrimeZoViewModel(
                    arguments() as BrimeZoNavArgs,
                    OwnerResolver.resolve(OrderItemFilter()) as GoodsInOrderDependencies,
                    StringResources()
                )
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

        topBinding.closeText.onClick { viewModel.handleAction(BrimeZoEvent.OnCloseClick) }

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

        bindScroll()
    }

    // Pins the header texts to the bottom and draws a shadow over the content while it is scrolled
    private fun bindScroll() {
        val scrollView = binding.contentRecycler
        val rootConstraintView = binding.header
        val first = topBinding.cancelText
        val second = topBinding.closeText
        val container = binding.container
        val shadow = ContextCompat.getDrawable(requireContext(), R.drawable.shadow_drawable)
        val callback = ScrollShadowDefaults.value
        val shadowOffset = ShadowSize(5, 5)
        val shadowRadius = ShadowSize(11, 0)
        val maxShadowHeight = 24.dp
        val set = ConstraintSet()
        // Clones the header's current constraints so only the bottom anchors of the two texts
        // change.
        set.clone(rootConstraintView)
        set.connect(first.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        set.connect(second.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        set.applyTo(rootConstraintView)
        // Clears any constraint set held by the layout, so the applied connections are what it
        // lays out next.
        rootConstraintView.setConstraintSet(null)
        rootConstraintView.requestLayout()

        // Scroll views need a scroll-change listener, while a RecyclerView takes a scroll listener
        // instead.
        if ((scrollView as View) is NestedScrollView) {
            (scrollView as View as NestedScrollView).setOnScrollChangeListener(
                ScrollShadowListener(
                    maxShadowHeight,
                    rootConstraintView,
                    first,
                    second,
                    shadowOffset,
                    shadowRadius,
                    container,
                    shadow
                )
            )
        } else {
            scrollView.addOnScrollListener(
                RecyclerShadowListener(
                    maxShadowHeight,
                    rootConstraintView,
                    first,
                    second,
                    shadowOffset,
                    shadowRadius,
                    container,
                    shadow
                )
            )
        }
    }

    /**
     * Non-clickable lists are always the delivery list; otherwise the order type picks the name.
     */
    override fun screenType(): ScreenName = when {
        !(arguments() as BrimeZoNavArgs).isProductClickable -> ScreenName.OrderingDeliveryList
        (arguments() as BrimeZoNavArgs).orderType == LegacyOrderType.AUTO -> ScreenName.ProductSmartList
        (arguments() as BrimeZoNavArgs).orderType == LegacyOrderType.DEFAULT -> ScreenName.ProductList
        else -> ScreenName.Others
    }

    /**
     * Any state that is not BrimeZoState throws here.
     */
    override fun renderState(viewState: ViewState) {
        viewState as BrimeZoState
        viewState.content?.let { adapter.setItems(it) }
    }

    override fun injectDependencies() {
        val source = OwnerResolver.injector(this)
        source.injectBrimeZo(this)
    }

    /**
     * Resolves the parent GoodsInOrderComponent through ItemTypeFilter(0) and wraps it in this
     * sheet's module.
     */
    override fun createComponent(): Any {
        val source = OwnerResolver.resolve(ItemTypeFilter(0)) as GoodsInOrderComponent
        val module = GoodsInOrderModule(StringResources(), source)
        return module
    }

    companion object

    /**
     * Matches any registered object implementing GoodsInOrderDependencies, whatever its concrete
     * class.
     */
    private class OrderItemFilter() : (Any) -> Boolean {
        override fun invoke(component: Any) = component is GoodsInOrderDependencies

        override fun toString(): String = GoodsInOrderDependencies::class.java.simpleName
    }
}
