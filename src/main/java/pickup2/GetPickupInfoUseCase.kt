package pickup2

import app.core.pickup.PickupRepository
import app.order.mapping2.formatAddress
import app.pickup4.MetroItem
import app.pickup4.PickupInfo
import app.placemark.ContextStringProvider

/**
 * A pickup point of a carrier (the pickup sheet's two ids) as the sheet's model, with its opening-hours text. Declared
 * nowhere; written from the sheet's view model's call and its builder's constructor (pickup2/FilterPresenterFactory:
 * the repository, the strings, the working-days use case, which the hours formatter takes too).
 */
class GetPickupInfoUseCase(
    private val pickupRepository: PickupRepository,
    resourceManager: ContextStringProvider,
    getWorkingDaysTextUseCase: GetWorkingDaysTextUseCase,
) : WorkingStatusFormatter(resourceManager, getWorkingDaysTextUseCase) {

    suspend operator fun invoke(carrierId: Int, pickupId: Int): PickupInfo = pickupRepository.getPickupInfo(carrierId, pickupId).run {
        PickupInfo(
            type = type,
            title = title,
            name = name,
            addressText = address?.formatAddress(),
            metroItem = metro?.let { MetroItem(it.name, android.graphics.Color.parseColor(it.color)) },
            routeHint = routeHint,
            imgUrls = photos,
            openTime = workingDays.buildStatus(),
            workingDaysText = "", // as the stores' points (GetWorkingDaysTextUseCase has no text member)
            closeDaysHintText = hintComingDays,
            phone = phone,
            lat = address?.lat,
            lng = address?.lng,
        )
    }
}
