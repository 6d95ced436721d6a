/*
 * Declares the entry points of a dependency graph. Four accessors return view models directly and
 * five return view-model factory types. The inject methods take an existing fragment, bottom sheet
 * or dependency holder and fill its members. Callers pick an entry by its return or parameter
 * type; the method names do not describe what comes back.
 */
package app.di3

import app.editdata.EditDataBottomSheet
import app.more.DeleteProfileBottomSheet
import app.more.DeleteProfileViewModel
import app.presentation.factory.EditCommunicationSheet
import app.presentation.factory.EditCommunicationViewModel
import app.profile.editname.EditNameBottomSheet
import app.profile.editname.EditNameViewModel
import app.profile.logout.LogoutBottomSheet
import app.profile.logout.LogoutViewModel
import app.profile.mydata.MyDataFragment
import app.profile.mydata.ProfileDataViewModel
import app.profile.orders.OrdersTabFragment
import app.profile.orders.OrdersTabViewModel
import app.ui.screens.Dependencies
import codeconfirmation.CodeConfirmationBottomSheet
import codeconfirmation.CodeConfirmationViewModel
import menu.MenuScreen
import myorders.CatalogViewModel
import myorders.MyOrdersFragment
import profile.ProfileViewModel
import profile.edit.EditDialogDependencies
import ru.midabex.app.feature_profile.screen.ProfileFragment

interface AppComponent {
    /**
     * Callers get the type on the right, not what the name suggests: sharedPreferences hands out a
     * ProfileDataViewModel.
     */
    fun sharedPreferences(): ProfileDataViewModel
    fun navigator(): ProfileViewModel
    fun eventBus(): LogoutViewModel
    fun resourceProvider(): DeleteProfileViewModel

    /**
     * Each inject method returns nothing and fills the object passed as to, so that object must
     * already exist when the call is made.
     */
    fun injectProfileFragment(to: ProfileFragment)

    fun profileBuilder(): EditNameViewModel.Factory
    fun authBuilder(): CodeConfirmationViewModel.Factory
    fun detailsBuilder(): EditCommunicationViewModel.Factory
    fun cartBuilder(): CatalogViewModel.Factory
    /**
     * userBuilder returns an AssistedFactory type, while the four accessors above it return
     * Factory types.
     */
    fun userBuilder(): OrdersTabViewModel.AssistedFactory

    fun injectNotifications(to: MyDataFragment)
    fun injectSettings(to: DeleteProfileBottomSheet)
    fun injectSupport(to: LogoutBottomSheet)
    fun injectAddress(to: EditCommunicationSheet)
    fun injectOrders(to: EditDataBottomSheet)
    fun injectLoyalty(to: MyOrdersFragment)
    fun injectSearch(to: CodeConfirmationBottomSheet)
    fun injectPayment(to: EditNameBottomSheet)
    /**
     * Plain holders such as EditDialogDependencies and Dependencies are injected the same way as
     * the fragments and sheets.
     */
    fun injectCart(to: EditDialogDependencies)
    fun injectBasket(to: OrdersTabFragment)
    fun injectDeliveryScreen(to: Dependencies)
    fun injectMenu(to: MenuScreen)


}
