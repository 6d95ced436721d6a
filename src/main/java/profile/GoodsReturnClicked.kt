/*
 * Opens the call-center bottom sheet in refund mode, filled with the short name and phone number
 * of the located city or its default.
 */
package profile

import app.callcenter.CallCityArgs
import app.events2.NavigationEvent

internal suspend fun ProfileViewModel.onGoodsReturnClickedBlock() {
    val city = profileRepository.cityInteractor.getLocation().cityOrDefault
    val params = CallCityArgs(
        cityTitle = city.shortName,
        isRefund = true,
        cityPhoneNumber = city.phone
    )
    sendEffect(
        NavigationEvent.ToCallCenterBottomSheet(params)
    )
}
