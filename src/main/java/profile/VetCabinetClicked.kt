/*
 * Looks up the user's city, falling back to a default, and sends an effect that opens the
 * call-center sheet with arguments mapped from that city.
 */
package profile

import app.events2.NavigationEvent
import mappers.CallCityArgsMapper

internal suspend fun ProfileViewModel.onVetCabinetClickedBlock() {
    val city = profileRepository.cityInteractor.getLocation().cityOrDefault

    sendEffect(
        NavigationEvent.ToCallCenterBottomSheet(CallCityArgsMapper.toCallCityArgs(city))
    )
}
