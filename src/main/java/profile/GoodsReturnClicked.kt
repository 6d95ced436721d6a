package profile

import app.callcenter.CallCityArgs
import app.events2.NavigationEvent

internal suspend fun ProfileViewModel.onGoodsReturnClickedBlock() {
    // Reads the current city on every click, so the hotline shown follows any city change.
    val city = profileRepository.cityInteractor.current().city
    val params = CallCityArgs(
        cityName = city.shortName,
        isHotline = true,
        hotlineSubtitle = city.phone
    )
    sendEffect(
        NavigationEvent.ToCallCenterBottomSheet(params)
    )
}
