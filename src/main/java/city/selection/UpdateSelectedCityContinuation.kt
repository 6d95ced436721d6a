/*
 * Acts on the user's city choice according to the scenario in the view model's args, then closes
 * the screen. Route and Catalog send a command through dialogCoordinator. Replace and Registration
 * record the selection, update the profile city and broadcast a CitySelectionResult. Stores does
 * nothing before the close.
 */
package city.selection

import commands.CatalogCityCommand
import commands.StoresCityCommand
import app.navigation6.Destination.Catalog as CatalogDestination
import app.navigation6.Destination.Registration as RegistrationDestination
import app.navigation6.Destination.Replace as ReplaceDestination
import app.navigation6.Destination.Route
import app.navigation6.Destination.Stores as StoresDestination
import app.city.toCityInfo
import app.cityselection.CitySelectionResult
import ru.teldevex.petshop.core_ui.city_selection.CitySelectionState.CitySelectionData

/**
 * As an internal suspend extension, it is callable only from a coroutine inside this module.
 */
internal suspend fun CitySelectionViewModel.updateSelectedCity(
    cityData: CitySelectionData?
) {
    // Route is matched by type so its flags can be read; the other scenarios are compared by
    // value.
    when (val destination = args.scenario) {
        // отправляем в роутер команду с выбранным городом и аргументами маршрута
        is Route -> dialogCoordinator.send(
            StoresCityCommand(
                selectedCity = cityData?.toCityInfo(),
                needReloadUserStores = destination.needReloadUserStores,
                shouldBackNavigationBeEnabled = destination.shouldBackNavigationBeEnabled,
                shouldApplyCityToAllProducts = destination.shouldApplyCityToAllProducts,
            )
        )
        // Unlike Replace and Registration, Catalog still sends its command when cityData is null,
        // carrying a null city.
        CatalogDestination -> {
            cityData?.let { updateSelection(it, true) }
            dialogCoordinator.send(CatalogCityCommand(cityData?.toCityInfo()))
        }
        ReplaceDestination -> cityData?.let {
            updateSelection(it, true)
            useCasesManager.updateProfileCityUseCase.updateProfileCity(it.toCityInfo())
            // Replace reports CatalogDestination in its result rather than itself, whereas
            // Registration reports its own destination.
            citySelectionConsumer.broadcast(
                CitySelectionResult(
                    it,
                    true,
                    CatalogDestination
                )
            )
        }
        RegistrationDestination -> cityData?.let {
            updateSelection(it, true)
            useCasesManager.updateProfileCityUseCase.updateProfileCity(it.toCityInfo())
            citySelectionConsumer.broadcast(
                CitySelectionResult(
                    it,
                    true,
                    RegistrationDestination
                )
            )
        }
        // Stores records nothing and notifies no one; only the close below happens.
        StoresDestination -> Unit
    }
    // Runs for every destination, including when cityData is null: the sheet closes (its dismissal posts the result).
    closeScreen() // was getPendingAction() (a no-op accessor): the stores' sheet never closed
}
