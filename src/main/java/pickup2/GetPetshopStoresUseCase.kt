package pickup2

import app.core.pickup.PickupRepository
import app.order.mapping2.formatAddress
import app.order.mapping2.toCarrier
import app.pickup4.MetroItem
import app.pickup4.OrderPickupInfo
import app.pickup4.PickupInfo
import ru.teldevex.petshop.network.models.response.OrderPickupResponse

/**
 * The shop's stores of a city for the given carriers (the stores screen asks for carrier 1, the shop's own),
 * as the screen's pickup models. Declared nowhere; written from the stores view model's call.
 */
class GetPetshopStoresUseCase(private val pickupRepository: PickupRepository, private val workingStatusFormatter: WorkingStatusFormatter) {

    suspend fun getStores(cityId: Int, deliveryTypes: IntArray): List<OrderPickupInfo> =
        pickupRepository.getPetshopStores(cityId, deliveryTypes).map { it.toOrderPickupInfo(workingStatusFormatter) }
}

fun OrderPickupResponse.toOrderPickupInfo(formatter: WorkingStatusFormatter) = OrderPickupInfo(
    baseInfo = PickupInfo(
        type = type,
        title = title,
        name = name,
        addressText = address?.formatAddress(),
        metroItem = metro?.let { MetroItem(it.name, android.graphics.Color.parseColor(it.color)) },
        routeHint = routeHint,
        imgUrls = photos,
        openTime = with(formatter) { workingDays.buildStatus() },
        workingDaysText = "", // left out (pickup2.GetWorkingDaysTextUseCase has no text member; its builders app/more2/MoreComponent and pickup2/StateFactory are out for good): the working days' text
        closeDaysHintText = hintComingDays,
        phone = phone,
        lat = address?.lat,
        lng = address?.lng,
    ),
    id = id,
    deliveryId = deliveryId,
    hasGrooming = hasGrooming,
    carrier = carrier.toCarrier(),
    hasVetCabinet = hasVetCabinet,
    vetLicense = vetLicense,
    hasOnlinePay = hasOnlinePayment,
    addressText = address?.formatAddress().orEmpty(),
    street = address?.street,
    pickupDaysText = hintComingDays,
)
