package mapper

// Moved out of MappersKt.kt (listed: its cart and QR-code parts wait for other parts); the order mappers
// (app/order/mapping2) use these two.
import app.profile.AddressPart
import app.profile.ProfileRecipient
import ru.teldevex.petshop.network.models.response.ProfileRecipientResponse

@Suppress("NOTHING_TO_INLINE")
internal inline fun String.toAddress() = AddressPart(
    type = null,
    value = null,
    fullValue = this
)

@Suppress("NOTHING_TO_INLINE")
internal inline fun ProfileRecipientResponse.toRecipient() = ProfileRecipient(
    id = id,
    firstName = firstName,
    lastName = lastName,
    phone = phone,
    email = email,
    orderType = orderType
)
