package app.profile.address

import actionhandler.CitySelectionConsumerQualifier
import actionhandler.EventSink
import actionhandler.MainSuccessActionQualifier
import app.cityselection.CitySelectionResult

/**
 * Колбэки экрана выбора города.
 */
class CitySelectionCallbacks(
    @CitySelectionConsumerQualifier
    val citySelectionConsumer: EventSink<CitySelectionResult>,
    @MainSuccessActionQualifier
    val mainSuccessAction: EventSink<String?>
)
