/*
 * Bundles extra view-model dependencies as late-initialized properties that are filled in after
 * construction. Reading any property before it is assigned throws
 * UninitializedPropertyAccessException, so whoever builds this object must set every field that
 * the view model will use.
 */
package app.ui.screens

import android.content.Context
import actionhandler.EventSink
import actionhandler.EventSource
import app.analytics.AnalyticsDispatcher
import app.analytics2.EventTypeFilter
// left out: import city.selection.CitySelectionLauncher
import app.cityselection.CitySelectionResult
import app.error.ErrorHandler
import app.di.inject.GetLocationInteractor
import app.viewmodel.StoreOwner

/**
 * Дополнительные зависимости для ViewModel
 */
class Dependencies {

    /** Контекст. */
    lateinit var context: Context

    lateinit var sessionStore: GetLocationInteractor

    lateinit var settingsStore: BaseTopBarCoordinator

    lateinit var tokenProvider: ErrorHandler

    lateinit var pushTokenProvider: StoreOwner

    /**
     * An event sink that takes String values, unlike the two EventSource properties, which supply
     * values.
     */
    lateinit var phoneNumberPreference: EventSink<String>

    // left out: lateinit var cityRepository: CitySelectionLauncher

    lateinit var cityListPreference: EventSource<CitySelectionResult>

    /**
     * Source of Boolean events, next to cityListPreference, which supplies CitySelectionResult
     * events.
     */
    lateinit var isCityStatusPreference: EventSource<Boolean>

    /** Хранит текущий экран для аналитики. */
    lateinit var currentScreenParameterProvider: EventTypeFilter

    /** Аналитика. */
    lateinit var analytics: AnalyticsDispatcher
}
