/*
 * Extends AppComponent with routing, tab and dialog coordination, navigation state and the cart
 * counter, all of which an implementer supplies as read-only properties.
 */
package app.navigation8

import app.cart5.GetCartCounterFlowUseCase
import app.di.component.AppComponent
import app.messaging.MessageSender
import app.navigation10.DialogCoordinator
import navigation.NavigatorHolder
import navigation.tabs.TabControllerCoordinator

interface ScreenHost : AppComponent {
    val ciceroneHolder: RouterHolder
    val cartState: GetCartCounterFlowUseCase
    val tabOrder: TabControllerCoordinator
    val tabNavHolder : NavigatorHolder
    val storageCoordinator: DialogCoordinator
    val navigationState: NavigationState
    val router : MessageSender
}
