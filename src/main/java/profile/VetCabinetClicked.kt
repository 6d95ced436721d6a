package profile

import app.events2.NavigationEvent
import mapping.toCallCityArgs

internal suspend fun ProfileViewModel.onVetCabinetClickedBlock() {
    // Unlike goods return, the city's own mapping builds the call arguments, not hotline settings.
    val city = profileRepository.cityInteractor.current().city

    sendEffect(
        NavigationEvent.ToCallCenterBottomSheet(city.toCallCityArgs())
    )
}
