/*
 * Runs one of four callbacks of a CallbackInvoker, chosen by its kind, with target and it cast to
 * the types that kind expects. Kind 1 binds the stores screen's view tree into a CrossfadeBinding.
 * Kind 2 sends an intercom value to an address-screen event handler. Kind 3 posts a string to the
 * order form's success action. Any other kind reports an auto-order error and switches that screen
 * to its error state. A target or argument of the wrong type for its kind fails with
 * ClassCastException. Branch 1 returns the binding it builds; the others return Unit.
 */
package app.petshop.singleactivity

import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.address.AddressScreenEvent
import app.events.OrderContentState
import app.screen3.StoresFragment
import app.ui.bindings.CitySelectorBinding
import app.ui.bindings.CrossfadeBinding
import app.view.binding2.ButtonCardBinding
import com.google.android.material.chip.ChipGroup
import orderform2.OrderFormViewModel
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderViewModel
import ru.teldevex.petshop.core_ui.map.BottomSheetMapView
import ru.teldevex.petshop.core_ui.top_bar.CitySelectorView
import ru.teldevex.roboswag.views.CrossfadeView
import ru.teldevex.roboswag.views.SkeletonView

// The branches of CallbackInvoker.invoke that R8 merged in from other parts' lambdas, moved aside and out of the build
// for good: nothing builds a CallbackInvoker of these kinds, and kind 1 needs what is declared nowhere (D2.b_2, the
// obfuscated b0() of StoresFragment, ru.teldevex.roboswag.views.SkeletonView). Kind 0 is built in CallbackInvoker.
private fun CallbackInvoker.otherKinds(it: Any?): Any? {
        return when (kind) {
            1 -> {
                // The root view comes from the fragment, and every lookup below starts from it,
                // directly or through the barrier and skeleton containers.
                val view = (target as StoresFragment).b0()
                // Each lookup that returns null throws a NullPointerException carrying the
                // resource name of the missing id. A layout without that view therefore fails here
                // by name rather than later in the binding.
                val barrier = D2.b_2.m(view, 2131297326)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297326))
                val citySelector = D2.b_2.m(barrier, 2131296523) as CitySelectorView?
                    ?: throw NullPointerException("Missing required view with ID: " + barrier.resources.getResourceName(2131296523))
                val chipGroup = D2.b_2.m(barrier, 2131296732) as ChipGroup?
                    ?: throw NullPointerException("Missing required view with ID: " + barrier.resources.getResourceName(2131296732))
                val orderChannelContainer = D2.b_2.m(barrier, 2131296734) as HorizontalScrollView?
                    ?: throw NullPointerException("Missing required view with ID: " + barrier.resources.getResourceName(2131296734))
                val recyclerView = D2.b_2.m(barrier, 2131297329) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: " + barrier.resources.getResourceName(2131297329))
                val mapView = D2.b_2.m(barrier, 2131297330) as BottomSheetMapView?
                    ?: throw NullPointerException("Missing required view with ID: " + barrier.resources.getResourceName(2131297330))
                // The barrier is cast only after its children are read, so a container that is not
                // a ConstraintLayout fails here, before any binding exists.
                barrier as ConstraintLayout
                // The content binding holds only the five children found under the barrier. The
                // barrier and skeleton views are not passed in.
                val contentBinding = CitySelectorBinding(citySelector, chipGroup, orderChannelContainer, recyclerView, mapView)
                val buttonView = D2.b_2.m(view, 2131297327)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297327))
                val buttonBinding = ButtonCardBinding.bind(buttonView)
                val skeletonContainer = D2.b_2.m(view, 2131297331)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297331))
                // The skeleton container's children are looked up only to check they are present;
                // none of them is kept or handed to the binding.
                D2.b_2.m(skeletonContainer, 2131296736) as SkeletonView?
                    ?: throw NullPointerException("Missing required view with ID: " + skeletonContainer.resources.getResourceName(2131296736))
                D2.b_2.m(skeletonContainer, 2131296740) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + skeletonContainer.resources.getResourceName(2131296740))
                D2.b_2.m(skeletonContainer, 2131296755) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + skeletonContainer.resources.getResourceName(2131296755))
                D2.b_2.m(skeletonContainer, 2131296781) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: " + skeletonContainer.resources.getResourceName(2131296781))
                D2.b_2.m(skeletonContainer, 2131296782) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: " + skeletonContainer.resources.getResourceName(2131296782))
                D2.b_2.m(skeletonContainer, 2131296783) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: " + skeletonContainer.resources.getResourceName(2131296783))
                D2.b_2.m(skeletonContainer, 2131297207) as SkeletonView?
                    ?: throw NullPointerException("Missing required view with ID: " + skeletonContainer.resources.getResourceName(2131297207))
                D2.b_2.m(skeletonContainer, 2131297211) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + skeletonContainer.resources.getResourceName(2131297211))
                D2.b_2.m(skeletonContainer, 2131297396) as SkeletonView?
                    ?: throw NullPointerException("Missing required view with ID: " + skeletonContainer.resources.getResourceName(2131297396))
                D2.b_2.m(skeletonContainer, 2131297399) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + skeletonContainer.resources.getResourceName(2131297399))
                skeletonContainer as ConstraintLayout
                // The root must be a CrossfadeView. The binding built here is the value this
                // branch returns to the caller.
                CrossfadeBinding(view as CrossfadeView, contentBinding, buttonBinding)
            }
            2 -> {
                // A non-String argument throws here. The text is wrapped unchanged in
                // OnIntercomValueChange and handed to the target function.
                val value = it as String
                (target as (AddressScreenEvent) -> Unit).invoke(AddressScreenEvent.OnIntercomValueChange(value))
                Unit
            }
            3 -> {
                // The Int is passed to ui.analytics.getString, and the string it returns is posted
                // to mainSuccessAction.
                val value = it as Int
                val ui = (target as OrderFormViewModel).ui
                val mainSuccessAction = ui.mainSuccessAction
                val string = ui.analytics.getString(value)
                mainSuccessAction.post(string)
                Unit
            }
            else -> {
                // This branch covers every kind other than 1, 2 and 3, and its argument must be a
                // Throwable.
                val error = it as Throwable
                val viewModel = target as AutoOrderViewModel
                // The error is shown through the screen's error handler, with false as the second
                // argument, before the state changes.
                viewModel.dependencies.errorHandler.showError(error, false)
                val autoOrderId = viewModel.args.autoOrderId
                // The error state keeps the auto order's id together with the error, so that
                // screen state knows which auto order failed.
                viewModel.setCurrentState(OrderContentState.ErrorState(autoOrderId, error))
                Unit
            }
        }
}
