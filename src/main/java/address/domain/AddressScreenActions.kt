/*
 * Groups the address screen's event channels into one constructor dependency. Each channel is
 * chosen by its qualifier annotation: two are EventSink, typed AddressAction and String, and two
 * are EventSource, typed CitySelectionResult and AddressSelectionResult.
 */
package address.domain

import actionhandler.AddressActionQualifier
import actionhandler.AddressSelectionActionQualifier
import actionhandler.CitySelectionActionQualifier
import actionhandler.EventSink
import actionhandler.EventSource
import actionhandler.MainSuccessActionQualifier
import address.state.AddressAction
import address.state.AddressSelectionResult
import app.cityselection.CitySelectionResult

class AddressScreenActions(
    @AddressActionQualifier
    val addressAction: EventSink<AddressAction>,
    @CitySelectionActionQualifier
    val citySelectionAction: EventSource<CitySelectionResult>,
    @AddressSelectionActionQualifier
    val addressSelectionAction: EventSource<AddressSelectionResult>,
    @MainSuccessActionQualifier
    val mainSuccessAction: EventSink<String>
)
