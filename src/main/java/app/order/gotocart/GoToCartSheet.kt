package app.order.gotocart

import android.os.Bundle
import android.view.View
import app.di7.AppComponent
import app.di7.AutoOrderComponent
import app.di7.DaggerAutoOrderFragmentComponent
import app.dialog.BaseBottomSheetFragment
import app.lifecycle.OwnerResolver
import app.ui.binding.viewBinding
import crashreport.cache.TypeKeyed
import ru.midabex.app.core_arch.base.viewmodel.viewModels
import ru.teldevex.petshop.core_ui.databinding.TopCloseBottomSheetBinding
import ru.teldevex.petshop.feature_order.R
import ru.teldevex.petshop.feature_order.databinding.BottomSheetGoToCartBinding

/**
 * Bottom sheet that offers to repeat the cart; keyed by AutoOrderComponent so the resolver can
 * find this sheet's graph.
 */
class GoToCartSheet :
    BaseBottomSheetFragment(R.layout.bottom_sheet_go_to_cart),
    TypeKeyed<AutoOrderComponent> {

    /**
     * The view model factory lambda builds a fresh component through compute() rather than reusing
     * the injected one.
     */
    private val viewModelDelegate = viewModels<GoToCartViewModel> {
        compute().viewModel()
    }

    private val binding by viewBinding(BottomSheetGoToCartBinding::bind)

    private val topBinding by viewBinding(TopCloseBottomSheetBinding::bind)

    override fun getViewModel(): GoToCartViewModel = viewModelDelegate.value

    override fun inject() {
        OwnerResolver.resolve(this).inject(this)
    }

    override fun compute(): AutoOrderComponent {
        // Looks up the parent AppComponent; toString gives the searched type for diagnostics
        val appComponent = OwnerResolver.findComponent(
            object : (Any) -> Boolean {
                override fun invoke(component: Any): Boolean = component is AppComponent

                // The cast below throws ClassCastException if no AppComponent is found.
                override fun toString(): String = AppComponent::class.java.simpleName
            }
        ) as AppComponent
        return DaggerAutoOrderFragmentComponent.factory().create(appComponent)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The button only dispatches RepeatCart; analytics and navigation happen in the view
        // model.
        bindAction(binding.button, GoToCartAction.RepeatCart)

        // The close text dismisses the sheet directly without going through the view model, so no
        // analytics event is sent.
        topBinding.secondTextView.setOnClickListener {
            dismiss()
        }
    }

    companion object
}
