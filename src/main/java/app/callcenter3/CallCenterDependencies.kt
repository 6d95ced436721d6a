package app.callcenter3

import app.listener.ItemListener
import app.placemark.ContextStringProvider
import app.screen.ScreenDependencies
import chat.OrderStepListener

/**
 * What the call-center sheet's component (di3.CallCenterComponent) takes from the root: the screens' dependencies,
 * the chat coordinator (the sheet's chat button), the terms-page coordinator (its refund row) and the string
 * resources.
 */
interface CallCenterDependencies {
    fun provideDependencies(): ScreenDependencies

    val cartRouter: OrderStepListener

    val mainRouter: ItemListener

    fun getNavigator(): ContextStringProvider
}
