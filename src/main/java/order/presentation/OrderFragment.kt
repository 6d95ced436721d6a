package order.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.di5.ApplicationComponentImpl
// left out (app.di7 out for good: another order-screen graph): import app.di7.AutoOrderComponent
// left out (app.di7 out for good: another order-screen graph): import app.di7.AutoOrderFragmentComponent
// left out (declared nowhere): import app.di7.AutoOrderFragmentComponentImpl
import app.factory.screens.BaseOrderFragment
// left out (declared nowhere): import app.factory.screens.OrderViewFunction
import app.lifecycle.ComponentHolder
import app.product.ViewActionHandler
import app.order.gotocart.GoToCartSheet
// left out (app.di7 out for good: another order-screen graph): import app.lifecycle.OwnerResolver
// left out (declared nowhere): import app.modules.FragmentModule

class OrderFragment : BaseOrderFragment() {

    private val screenViewModel by ViewModelLazy(
        OrderViewModel::class,
        { viewModelStore },
        {
            // The lambda runs only when the view model is first created, so the component lookup
            // waits until the fragment is attached.
            ProviderViewModelFactory({
                // left out (app.di7 out for good: another order-screen graph): OwnerResolver.componentOf(this)
                // left out (app.di7 out for good: another order-screen graph):     .router
                // left out (app.di7 out for good: another order-screen graph):     .create(fragmentArgs)
                ComponentHolder.get<ApplicationComponentImpl>().orderViewModel(fragmentArgs)
            })
        }
    )
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so members are set before the base class uses them
        // in its attach handling.
        // left out (app.di7 out for good: another order-screen graph): OwnerResolver.componentOf(this).inject(this)
        super.onAttach(context)
    }


    override val viewModelInstance: OrderViewModel
        get() = screenViewModel

    override val orderViewModel: OrderViewModel?
        get() = screenViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle owner stops delivery once the view is destroyed, so a recreated view
        // does not keep stale observers.
        // The repeated order's cart is loaded: the go-to-cart sheet (OrderViewFunction(2, this), declared nowhere, as its lambda).
        screenViewModel.eventSource.observe(viewLifecycleOwner) { _: Void? -> GoToCartSheet().show(childFragmentManager, null) }
        // The payment type sheet opens on the view model's actions.
        screenViewModel.actions.observe(viewLifecycleOwner) { ViewActionHandler(4, this)(it) }
    }

    // left out (app.di7 out for good: another order-screen graph; declared nowhere: AutoOrderFragmentComponentImpl, FragmentModule, t9.G_2): override fun createComponent(): AutoOrderFragmentComponent {
        // left out: // Each call builds a new fragment component on the component found by OwnerResolver.
        // left out: val dependencies = OwnerResolver.findComponent<AutoOrderComponent>()
        // left out: return AutoOrderFragmentComponentImpl(FragmentModule(), t9.G_2(), dependencies)
    // left out: }
}
