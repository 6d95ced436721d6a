package order.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.di7.AutoOrderComponent
import app.di7.AutoOrderFragmentComponent
import app.di7.AutoOrderFragmentComponentImpl
import app.factory.screens.BaseOrderFragment
import app.factory.screens.OrderViewFunction
import app.lifecycle.OwnerResolver
import app.modules.FragmentModule

class OrderFragment : BaseOrderFragment() {

    private val viewModel by ViewModelLazy(
        OrderViewModel::class,
        { viewModelStore },
        {
            // The lambda runs only when the view model is first created, so the component lookup
            // waits until the fragment is attached.
            ProviderViewModelFactory({
                OwnerResolver.componentOf(this)
                    .router
                    .create(fragmentArgs)
            })
        }
    )
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so members are set before the base class uses them
        // in its attach handling.
        OwnerResolver.componentOf(this).inject(this)
        super.onAttach(context)
    }


    override val viewModelInstance: OrderViewModel
        get() = viewModel

    override val orderViewModel: OrderViewModel?
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle owner stops delivery once the view is destroyed, so a recreated view
        // does not keep stale observers.
        viewModel.eventSource.observe(
            viewLifecycleOwner,
            OrderViewFunction(2, this)
        )
    }

    override fun createComponent(): AutoOrderFragmentComponent {
        // Each call builds a new fragment component on the component found by OwnerResolver.
        val dependencies = OwnerResolver.findComponent<AutoOrderComponent>()
        return AutoOrderFragmentComponentImpl(FragmentModule(), t9.G_2(), dependencies)
    }
}
