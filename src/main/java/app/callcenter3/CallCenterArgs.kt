package app.callcenter3

import androidx.lifecycle.ViewModel
import app.callcenter.CallCityArgs
import app.di.inject.GetLocationInteractor
import mappers.CallCityArgsMapper

/**
 * The call-center sheet's arguments for the user's current city (its name and phone), handed to [onArgs].
 */
fun getCallCenterArgs(
    viewModel: ViewModel,
    locationInteractor: GetLocationInteractor,
    onArgs: (CallCityArgs) -> Unit,
) {
    onArgs(CallCityArgsMapper.toCallCityArgs(locationInteractor.getLocation().cityOrDefault))
}
