/*
 * Declares an application graph exposing order-screen and provider dependencies, two event
 * forwarders and a Context.
 */
package di3

import android.content.Context
import app.cart.events.CartEventForwarder
import app.cart.events.OrderStepForwarder
import app.dialog.OrderScreenDependencies
import app.screen.DependencyProvider

interface AppComponent : OrderScreenDependencies, DependencyProvider {

    val mainRouter: CartEventForwarder

    val cartRouter: OrderStepForwarder

    val context: Context
}
