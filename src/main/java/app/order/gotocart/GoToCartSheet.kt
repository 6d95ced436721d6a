package app.order.gotocart

import android.os.Bundle
import android.view.View
// left out (app.di7 out for good: another order-screen graph): import app.di7.AppComponent
// left out (app.di7 out for good: another order-screen graph): import app.di7.AutoOrderComponent
// left out (declared nowhere): import app.di7.DaggerAutoOrderFragmentComponent
import app.di5.ApplicationComponentImpl
import app.dialog.BaseBottomSheetFragment
import app.lifecycle.ComponentHolder
// left out (app.di7 out for good: another order-screen graph): import app.lifecycle.OwnerResolver
import app.ui.binding.viewBinding
// left out (app.di7 out for good: another order-screen graph): import crashreport.cache.TypeKeyed
import ru.midabex.app.core_arch.base.viewmodel.viewModels
import app.view.binding2.TopCloseBottomSheetBinding
import ru.teldevex.petshop.R
import ru.teldevex.petshop.feature_order.databinding.BottomSheetGoToCartBinding

/**
 * Bottom sheet that offers to repeat the cart; keyed by AutoOrderComponent so the resolver can
 * find this sheet's graph.
 */
class GoToCartSheet :
    BaseBottomSheetFragment(R.layout.bottom_sheet_go_to_cart)
    // left out (app.di7 out for good: another order-screen graph): , TypeKeyed<AutoOrderComponent>
    {

    /**
     * The view model factory lambda builds a fresh component through compute() rather than reusing
     * the injected one.
     */
    private val viewModelDelegate = viewModels<GoToCartViewModel> {
        // left out (app.di7 out for good: another order-screen graph): compute().viewModel()
        ComponentHolder.get<ApplicationComponentImpl>().goToCartViewModel()
    }

    private val binding by viewBinding(BottomSheetGoToCartBinding::bind)

    private val topBinding by viewBinding(TopCloseBottomSheetBinding::bind)

    override val viewModel: GoToCartViewModel get() = viewModelDelegate.value

    // left out (app.di7 out for good: another order-screen graph): override fun inject() {
    // left out (app.di7 out for good: another order-screen graph):     OwnerResolver.resolve(this).inject(this)
    // left out (app.di7 out for good: another order-screen graph): }

    // left out (app.di7 out for good: another order-screen graph): override fun compute(): AutoOrderComponent {
    // left out (app.di7 out for good: another order-screen graph):     // Looks up the parent AppComponent; toString gives the searched type for diagnostics
    // left out (app.di7 out for good: another order-screen graph):     val appComponent = OwnerResolver.findComponent(
    // left out (app.di7 out for good: another order-screen graph):         object : (Any) -> Boolean {
    // left out (app.di7 out for good: another order-screen graph):             override fun invoke(component: Any): Boolean = component is AppComponent

    // left out (app.di7 out for good: another order-screen graph):             // The cast below throws ClassCastException if no AppComponent is found.
    // left out (app.di7 out for good: another order-screen graph):             override fun toString(): String = AppComponent::class.java.simpleName
    // left out (app.di7 out for good: another order-screen graph):         }
    // left out (app.di7 out for good: another order-screen graph):     ) as AppComponent
    // left out (app.di7 out for good: another order-screen graph):     return DaggerAutoOrderFragmentComponent.factory().create(appComponent)
    // left out (app.di7 out for good: another order-screen graph): }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The button only dispatches RepeatCart; analytics and navigation happen in the view
        // model.
        binding.button.bindAction(GoToCartAction.RepeatCart)

        // The close text dismisses the sheet directly without going through the view model, so no
        // analytics event is sent.
        topBinding.secondTextView.setOnClickListener {
            dismiss()
        }
    }

    companion object
}
