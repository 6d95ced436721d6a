package mapper

import app.profile.AddressPart
import app.profile.ProfileAddress
import ru.teldevex.petshop.network.models.response.AddressPartResponse
import ru.teldevex.petshop.network.models.response.ProfileAddressResponse

// Moved here from MappersKt.kt (listed: zxing code merged in), so the profile's addresses map while that file is
// out; ProfileAddress takes flat, floor and deleted under the response's own names, and is not selected at first.
@Suppress("NOTHING_TO_INLINE")
internal inline fun AddressPartResponse.toAddressPart() = AddressPart(
    type = type,
    value = value,
    fullValue = fullValue
)

/**
 * city, street and house are required; the other address parts map to null when absent. floor is
 * taken from flat, and isOutsideCity from deleted.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun ProfileAddressResponse.toProfileAddress() = ProfileAddress(
    id = id,
    uuid = uuid,
    orderType = orderType,
    formatedPsCityName = formatedPsCityName,
    region = region?.toAddressPart(),
    area = area?.toAddressPart(),
    city = city.toAddressPart(),
    settlement = settlement?.toAddressPart(),
    street = street.toAddressPart(),
    house = house.toAddressPart(),
    block = block?.toAddressPart(),
    flat = flat?.toAddressPart(),
    floor = floor,
    entrance = entrance,
    intercom = intercom,
    postalCode = postalCode,
    latitude = latitude,
    longitude = longitude,
    fullAddress = fullAddress,
    deleted = deleted,
    isSelected = false,
    comment = comment
)
