/*
 * Groups nine one-argument callbacks behind one function type, with kind choosing the branch and
 * referenceNavigationEvent cast to what that branch needs. Three branches edit a passed-in
 * ConstraintSet, one compares city ids, one writes to analytics params, two handle errors for view
 * models, one maps favourites and one builds a PromoCode. Callers must read the return value by
 * kind: Boolean for 1, a list for 5, a PromoCode for 6, and Unit for all others.
 */
package app.productui

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import app.autoorder3.AutoOrdersViewModel
import app.autoorder5.AutoOrderViewState
import app.cart3.PromoCode
import app.deeplink.DeeplinkViewModel
import delivery.DeliveryFormBinding
import app.analytics.ParamsBuilder
import analytics2.LinkParseResultEvent
import failures.errorType
import favorites2.FavoriteProductItem
import app.navigation.NavigationEvent
import order.updates.FavoritesUpdateResult
import ru.teldevex.base_product.variants_dialog.product_variants_list.view.ProductAddedToStockView
import ru.teldevex.petshop.core_ui.city_selection.CitySelectionState
import ru.teldevex.petshop.core_ui.hints.HintView
import ru.teldevex.petshop.network.models.error.ServerException
import uiutils.Dimensions

/**
 * Single-argument callback whose behaviour is selected by [kind].
 */
class ConstraintLambda(@JvmField val kind: Int, @JvmField val referenceNavigationEvent: Any?) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (p1 as ConstraintSet).apply {
                // Both connections anchor to the bottom of the same fixed view with zero margin,
                // so the two views share one bottom edge.
                connect(
                    2131296670,
                    ConstraintSet.BOTTOM,
                    2131296775,
                    ConstraintSet.BOTTOM,
                    0
                )
                connect(
                    (referenceNavigationEvent as ProductAddedToStockView).binding.productCount.id,
                    ConstraintSet.BOTTOM,
                    2131296775,
                    ConstraintSet.BOTTOM,
                    0
                )
            }
            Unit
        }
        // Matches on id alone, so entries with equal ids but other differing fields count as
        // equal.
        1 -> {
            (p1 as CitySelectionState.CitySelectionData).id == (referenceNavigationEvent as CitySelectionState.CitySelectionData).id
        }
        // The id may be null and is handed to putInt as is, under the key patternId.
        2 -> {
            (p1 as ParamsBuilder).putInt(referenceNavigationEvent as Int?, "patternId")
            Unit
        }
        // Steps run in order: hand the error to the exception handler, track a failed link parse,
        // then navigate up.
        3 -> {
            val cause = p1 as Throwable
            (referenceNavigationEvent as DeeplinkViewModel).let { viewModel ->
                viewModel.dependencies.exceptionHandler.handle(cause)
                // The source is "server" for a ServerException and "client" otherwise, and the
                // error type name is lowercased or null when there is no type.
                viewModel.dependencies.analytics.track(LinkParseResultEvent(viewModel.args.externalLink, false, null, if (cause is ServerException) "server" else "client", cause.errorType()?.name?.lowercase()))
                viewModel.sendEvent(NavigationEvent.NavigateUp)
            }
            Unit
        }
        // The handler is called with false as its second argument before the state becomes Error
        // carrying the same cause.
        4 -> {
            val cause = p1 as Throwable
            (referenceNavigationEvent as AutoOrdersViewModel).let { viewModel ->
                viewModel.dependencies.exceptionHandler.handle(cause, false)
                viewModel.updateState(AutoOrderViewState.Error(cause))
            }
            Unit
        }
        // Returns a new list where every item is copied with withFavorite applied, using the
        // result's productId and hasFavorites.
        5->{
            (p1 as List<FavoriteProductItem>).map {
                (referenceNavigationEvent as FavoritesUpdateResult).let { result ->
                    it.copy(productState = it.productState.withProduct(
                        it.productState.product.withFavorite(result.productId, result.hasFavorites)))
                }

            }
        }
        6->{
            // A null previous promo yields empty code and description, so the given string "ABC"
            // with no promo gives PromoCode("ABC", "", "").
            val promo = p1 as PromoCode?
            PromoCode(referenceNavigationEvent as String, promo?.code ?: "", promo?.description ?: "")
        }
        // The courier button is tied to both parent edges using its own margins, and margin 0 is
        // used when its layout params are not margin params.
        7->{
            (p1 as ConstraintSet).apply {
                (referenceNavigationEvent as DeliveryFormBinding).let { viewBinding ->
                    connect(
                        viewBinding.courierButton.id,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START,
                        (viewBinding.courierButton.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
                    )
                    connect(
                        viewBinding.courierButton.id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                        (viewBinding.courierButton.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
                    )
                }

            }
            Unit
        }
        else->{
            (p1 as ConstraintSet).apply {
                // Only CENTER_END and CENTER_START change the set, and any other position leaves
                // it untouched.
                when (referenceNavigationEvent as HintView.Position) {
                    HintView.Position.CENTER_END -> {
                        // The start side is cleared first so the view is held only by its end,
                        // 24dp from the parent end.
                        clear(2131296976, ConstraintSet.START)
                        connect(
                            2131296976,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END,
                            Dimensions.dpToPx(24)
                        )
                    }
                    HintView.Position.CENTER_START -> {
                        // This mirrors the case above: the end is cleared and the start is pinned
                        // 28dp from the parent start.
                        clear(2131296976, ConstraintSet.END)
                        connect(
                            2131296976,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START,
                            Dimensions.dpToPx(28)
                        )
                    }
                }
            }
            Unit
        }
    }
}
