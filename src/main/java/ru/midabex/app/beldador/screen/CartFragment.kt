/*
 * Hosts the cart screen as a Compose fragment: it injects itself from the cart DI component, takes
 * its view model from that component, and draws the screen from the view model's state. Both the
 * screen's actions and the clear-deleted-products action sent on each start go through
 * dispatchAction.
 */
package ru.midabex.app.beldador.screen

import android.content.Context
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import base.BaseComposeFragment
import app.cart10.CartAction
import app.di8.CartComponent
import app.cart.action.CartScreen
import app.cart.action.CartViewModel
import app.cart.action.HandleSideEffects
import app.lifecycle.OwnerResolver

class CartFragment : BaseComposeFragment() {

    // The view model is built by the screen's DI component
    override val viewModel: CartViewModel by ViewModelLazy(
        CartViewModel::class,
        { viewModelStore },
        {
            // Runs only when the view model store holds no view model yet; the component's
            // getNavigator() result is the view model.
            CartViewModelFactory {
                (OwnerResolver.findComponent(ComponentFilter()) as CartComponent).getNavigator()
            }
        },
    )

    override fun onAttach(context: Context) {
        (OwnerResolver.findComponent(ComponentFilter()) as CartComponent).inject(this)
        // Injection runs before super.onAttach, so injected members are set before the base attach
        // code runs.
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        viewModel.dispatchAction(CartAction.ClearAllDeletedProducts)
    }

    @Composable
    override fun Content() {
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        val viewAction: (CartAction) -> Unit = viewModel::dispatchAction
        val listState = rememberLazyListState()
        HandleSideEffects(viewModel.effectChannel, listState)
        CartScreen(state, listState, viewAction)
    }

    class ComponentFilter : (Any) -> Boolean {
        override fun invoke(component: Any): Boolean = component is CartComponent
        override fun toString(): String = CartComponent::class.java.simpleName
    }
}
