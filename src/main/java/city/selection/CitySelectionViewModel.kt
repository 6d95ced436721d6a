/*
 * Drives the city picker screen: UI actions arrive through handleAction, which loads popular or
 * searched cities into the view state, records analytics, and starts the selection or closing
 * flows. Only one city fetch runs at a time, because fetchJob holds the latest one and is
 * cancelled before a new one starts. Selection runs in a coroutine guarded by CityErrorHandler,
 * which calls updateSelection back on failure. The chosen city is posted to citySelectionConsumer
 * in a separate NotifyCitySelectionConsumer action.
 */
package city.selection

import actionhandler.CitySelectionQualifier
import actionhandler.CloseCallCenterQualifier
import actionhandler.EventSink
import actionhandler.EventSource
import analytics2.AutoorderRestoreEvent
import analytics2.CityOpenEvent
import analytics2.DropListTakeEvent
import analytics2.OrderingFinishFailEvent
import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDispatcher
import app.analytics.params.buildParams
import app.callcenter2.CallCenterNavigator
import app.callcenter3.getCallCenterArgs
import app.cityselection.CitySelectionResult
import app.city.toCityState
import app.dialog.BaseScreenViewModel
import app.error.ErrorHandler
import app.nav.args.EditAddressNavArgs
import app.navigation6.Destination
import app.navigation10.DialogCoordinator
import ru.teldevex.petshop.core_ui.city_selection.CitySelectionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel выбора города.
 *
 * @param args - аргументы для view model
 * @param exceptionHandler - класс для обработки и вывода ошибок
 * @param useCasesManager - manager для usecase города
 * @param callCenterDialogManager - manager для вызова call-center
 * @param closeCallCenterAction - ui-события для закрытия фрагмента
 * @param citySelectionConsumer - консумер для обработки события выбора города
 * @param analytics - класс для аналитики
 */
@SuppressLint("StaticFieldLeak")
class CitySelectionViewModel(
    val args: CitySelectionNavArgs,
    exceptionHandler: ErrorHandler,
    val useCasesManager: CitySelectionUseCases,
    private val callCenterDialogManager: CallCenterNavigator,
    @CloseCallCenterQualifier
    private val closeCallCenterAction: EventSource<Unit>,
    @CitySelectionQualifier
    val citySelectionConsumer: EventSink<CitySelectionResult>,
    private val analytics: AnalyticsDispatcher,
    val dialogCoordinator: DialogCoordinator,
) : BaseScreenViewModel<CitySelectionNavArgs, CitySelectionAction, CitySelectionViewState>(
    CitySelectionViewState(cities = null, isErrorState = false),
    exceptionHandler
) {
    /**
     * Фабрика для CitySelectionViewModel
     */
    interface Factory {

        /**
         * Создание CitySelectionViewModel
         *
         * @param args аргументы для view model
         */
        fun create(args: CitySelectionNavArgs): CitySelectionViewModel
    }

    /**
     * Текущий запрос для поиска городов
     */
    private var searchText: String? = null

    /**
     * Starts as an empty Job so the first cancel() has nothing to stop.
     */
    private var fetchJob: Job = Job()

    /**
     * Each close event from the call-center dialog makes the screen visible again through
     * showScreen.
     */
    init {
        closeCallCenterAction.subscribe()
            .onEach { showScreen() }
            .launchIn(viewModelScope)
    }

    override fun handleAction(action: CitySelectionAction) {
        super.handleAction(action)
        when (action) {
            is CitySelectionAction.SearchInput -> {
                searchText = action.title
                // Elvis binds tighter than >=, so this reads (length ?: 0) >= 2. Null or ""
                // reloads the popular list, "a" is skipped, and "Mo" starts a search.
                if (searchText.isNullOrEmpty() || searchText?.length ?: 0 >= 2) {
                    // Cancelling the previous fetch during its 300 ms delay turns the delay into a
                    // debounce. It also keeps stale results from overwriting newer ones.
                    fetchJob.cancel()
                    fetchJob = viewModelScope.launch(coroutineExceptionHandler) { fetchCities(action.title) }
                }
            }

            is CitySelectionAction.Refresh -> {
                // Refresh always reloads the popular list, whatever is currently typed in the
                // search field.
                analytics.dispatch(CityOpenEvent())
                fetchJob.cancel()
                fetchJob = viewModelScope.launch(coroutineExceptionHandler) { fetchCities(null) }
            }

            // OnClose and OnSwipeDown do the same thing: clear the express data, then reopen
            // address editing if the scenario asks for it.
            CitySelectionAction.OnClose -> {
                useCasesManager.expressManager.clear()
                viewModelScope.launch { onSwipeDown() }
            }

            CitySelectionAction.OnSwipeDown -> {
                useCasesManager.expressManager.clear()
                viewModelScope.launch { onSwipeDown() }
            }

            is CitySelectionAction.HelpButtonClick -> {
                // The call-center arguments are built asynchronously, and the dialog opens from
                // the callback with the caller's fragment manager.
                getCallCenterArgs(
                    this,
                    useCasesManager.locationInteractor,
                ) { callCenterArgs ->
                    callCenterDialogManager.show(action.fragmentManager, callCenterArgs)
                }

                mutableFlag.setValue(false)
            }

            is CitySelectionAction.SelectCity -> {
                // While any row is marked loading, further city clicks are dropped, so only one
                // selection is in flight.
                val isLoading = currentState.cities?.firstOrNull { it.isLoading }

                if (isLoading != null) {
                    return
                } else {
                    val queryText = searchText

                    // An empty query means the city was picked from the popular list. Otherwise it
                    // came from search results, and the query is logged with it.
                    val event = if (queryText.isNullOrEmpty()) {
                        DropListTakeEvent(
                            "city.main.take",
                            buildParams {
                                putInt(action.city?.id, "newCityId")
                            },
                        )
                    } else {
                        AutoorderRestoreEvent(
                            "city.search.result.take",
                            buildParams {
                                putString("inputString", queryText)
                                putInt(action.city?.id, "newCityId")
                            },
                        )
                    }
                    analytics.dispatch(event)

                    // If updateSelectedCity throws, CityErrorHandler resets this city's row and
                    // shows the error.
                    viewModelScope.launch(CityErrorHandler(action.city, viewModel = this)) {
                        updateSelectedCity(action.city)
                    }
                }
            }

            is CitySelectionAction.NotifyCitySelectionConsumer -> {
                val scenario = args.scenario
                // In the Catalog scenario nobody is notified. Every other scenario receives the
                // city, the cache-update flag and the scenario.
                if (scenario !is Destination.Catalog) {
                    citySelectionConsumer.post(
                        CitySelectionResult(
                            action.city,
                            args.needUpdateCachedCity,
                            scenario,
                        )
                    )
                }
            }
        }
    }

    /**
     * Подтянуть список городов по введенному значению
     *
     * @param searchText - строка для поиска
     */
    private suspend fun fetchCities(searchText: String?) {
        // Небольшая задержка перед запросом
        delay(300)

        // Both branches run on the IO dispatcher and are mapped to row state with the loading flag
        // off.
        val result =
            if (searchText.isNullOrEmpty()) {
                withContext(Dispatchers.IO) { useCasesManager.popularCitiesUseCase.popularCities() }
            } else {
                withContext(Dispatchers.IO) {
                    useCasesManager.searchCitiesUseCase.searchCities(searchText)
                }
            }
                .map { it.toCityState(false) }

        // An empty result is reported as a failure. For the popular list the logged input string
        // is null.
        if (result.isEmpty()) {
            analytics.dispatch(
                OrderingFinishFailEvent(
                    "city.search.fail",
                    buildParams {
                        putString("inputString", searchText)
                    },
                )
            )
        }

        // The city from the navigation args is matched by name, not by id.
        val selectedCity = result.find { it.cityName == args.citySelectionData.cityName }

        if (selectedCity != null) {
            val items = result.toMutableList()
            items.remove(selectedCity)
            // The current city moves to the top, marked current but not selected. For example, [A,
            // B, C] with current B becomes [B(current), A, C].
            items.add(0, selectedCity.copy(isCurrent = true, isSelected = false))
            state.setValue(currentState.withCities(items))
        } else {
            state.setValue(currentState.withCities(result))
        }
    }

    private suspend fun onSwipeDown() {
        val result = args.scenario
        // Only a Route scenario reopens address editing, with its extra as the previous address.
        // Other scenarios just let the screen close.
        if (result is Destination.Route) {
            val prevAddress = result.extra
            dialogCoordinator.show(
                EditAddressNavArgs(
                    oldAddress = prevAddress,
                    parent = result.parent,
                    scenario = result.scenario
                )
            )
        }
    }

    // Помечаем выбранный город
    // city - данные выбранного города
    // changeUiFromLoadState -> меняем состояние в ui
    internal fun updateSelection(
        city: CitySelectionState.CitySelectionData,
        changeUiFromLoadState: Boolean
    ) {
        // Only the row whose id matches is changed, and its loading flag is always cleared. If the
        // city list is null, it stays null.
        state.setValue(
            currentState.withCities(
                currentState.cities?.map { item ->
                    when (item.id == city.id) {
                        // Passing true marks the row as selected. Passing false leaves it neither
                        // loading nor selected.
                        true -> item.copy(
                            isLoading = false,
                            isSelected = changeUiFromLoadState
                        )

                        false -> item
                    }
                }
            )
        )
    }

}
