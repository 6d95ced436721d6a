package app.navigation10

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.location.screen.LocationBottomSheet
import app.cityreplacedi.CitySelectionDependencies
import addtocart.AddToCartDialogFragment
import app.nav.args.AddToCartNavArgs
import app.nav.args.CartArgs
import app.cart.exceptions.CartExceptionsFragment
import app.nav.args.EditAddressNavArgs
import app.nav.args.LocationNavArgs
import app.nav.args.NavArgs
import app.utils.getComponentDependencies
import app.ui.util.putParcelableArgument
import commands.CatalogCityCommand
import editaddress.HostFragment

/**
 * Shows in [activity] the dialogs that the app's DialogCoordinator is asked for: the sheet each NavArgs names, as its
 * part comes in; the coordinator is then free for the next ask.
 */
class DialogHost(private val activity: FragmentActivity) {

    // The root the screens look their dependencies up in (App.dependencies), so the coordinator is the one they ask.
    private val dependencies =
        activity.getComponentDependencies()[CitySelectionDependencies::class.java] as CitySelectionDependencies

    suspend fun run() {
        val coordinator = dependencies.dialogCoordinator() as DialogCoordinatorImpl
        coordinator.condition().collect { args ->
            if (args is NavArgs) {
                show(args)
                coordinator.clear()
            }
        }
    }

    private suspend fun show(args: NavArgs) {
        val fragmentManager = activity.supportFragmentManager
        when (args) {
            // The location sheet: the saved addresses and the city; its city row opens the city selection.
            is LocationNavArgs ->
                LocationBottomSheet().apply { arguments = bundleOf("ARGUMENTS_KEY" to args) }
                    .show(fragmentManager, LocationBottomSheet::class.java.simpleName)
            // The address form: a new address, or the saved one to edit.
            is EditAddressNavArgs ->
                HostFragment().apply { arguments = bundleOf("ARGUMENTS_KEY" to args) }.show(fragmentManager, HostFragment::class.java.simpleName)
            // An express product added (ExpressManagerImpl's showAddToCartDialog): the add-to-cart sheet.
            is AddToCartNavArgs ->
                AddToCartDialogFragment.newInstance(args).show(fragmentManager, AddToCartDialogFragment::class.java.simpleName)
            // The express cart's stock problem or closed store (the order form's showOutOfStock/showExpressCartError): the
            // exceptions sheet.
            is CartArgs ->
                CartExceptionsFragment().apply { arguments = bundleOf("ARGUMENTS_KEY" to args) }
                    .show(fragmentManager, CartExceptionsFragment::class.java.simpleName)
            // the order-data sheet again, on the list the order form changed (OrderItemUpdateHandler, handleDataUpdates).
            is app.nav.args.CheckoutPayload ->
                cart.sheet.ChoiceBottomSheet().apply { putParcelableArgument("INIT_ARGS", args) }.show(fragmentManager, null)
            // The city chosen from the location sheet's city row goes back to the location sheet, headed by it: its
            // "Сохранить" saves it (the city selection closes itself).
            is CatalogCityCommand -> show(LocationNavArgs(args.city))
        }
    }
}
