/*
 * Holds one pickup point as an immutable value and copies it into and out of an Android Parcel by
 * hand. writeToParcel and the CREATOR's createFromParcel must touch the fields in exactly the same
 * order and with the same encoding, because a Parcel keeps no field names. Nullable nested
 * objects, the enum and nullable booleans carry an int presence marker (0 means null, 1 means a
 * value follows). Strings and the photo list rely on Parcel's own null handling instead.
 */
package ru.teldevex.petshop.network.models.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.teldevex.petshop.network.models.type.PetshopPickupPointType
import com.squareup.moshi.JsonClass

/**
 * With this annotation Moshi uses PickupResponseJsonAdapter as the JSON adapter for this class.
 */
@JsonClass(generateAdapter = true)
data class PickupResponse(
    val id: Int,
    val title: String,
    val name: String,
    val carrier: CarrierResponse,
    val phone: String?,
    val type: PetshopPickupPointType?,
    val storageDuration: Int,
    val code: String?,
    val address: AddressResponse?,
    val metro: MetroResponse?,
    val workingDays: List<WorkingDayResponse>,
    val vetLicense: Boolean?,
    val hasVetCabinet: Boolean?,
    val photos: List<String>?,
    val hintComingDays: String?,
    val routeHint: String?,
    val hasOnlinePayment: Boolean
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Keep this write order in step with createFromParcel; swapping or adding a field on one side
     * only makes every later read come out shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(name)
        // carrier is non-null, so it is written inline with no presence marker, and
        // createFromParcel reads it unconditionally.
        carrier.writeToParcel(dest, flags)
        dest.writeString(phone)
        // The enum travels as its constant name, so a null type writes just 0 and a set type
        // writes 1 and then the name. On read, valueOf throws if no constant has that name.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        dest.writeInt(storageDuration)
        dest.writeString(code)
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address.writeToParcel(dest, flags)
        }
        if (metro == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            metro.writeToParcel(dest, flags)
        }
        // Size first, then the items without per-item null markers
        dest.writeInt(workingDays.size)
        // Each WorkingDayResponse writes itself inline. For example, three days write the int 3
        // and then three records, and createFromParcel repeats the read three times.
        for (workingDay in workingDays) {
            workingDay.writeToParcel(dest, flags)
        }
        // A Boolean? takes two ints. For example, false writes 1 then 0, true writes 1 then 1, and
        // null writes a single 0.
        if (vetLicense == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (vetLicense) 1 else 0)
        }
        if (hasVetCabinet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasVetCabinet) 1 else 0)
        }
        // Parcel writes its own length marker for a null list here, so createStringArrayList gives
        // back null rather than an empty list.
        dest.writeStringList(photos)
        dest.writeString(hintComingDays)
        dest.writeString(routeHint)
        dest.writeInt(if (hasOnlinePayment) 1 else 0)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable contract requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PickupResponse> {

            // title and name are asserted non-null because writeToParcel always writes them from
            // non-null properties.
            override fun createFromParcel(source: Parcel): PickupResponse = PickupResponse(
                id = source.readInt(),
                title = source.readString()!!,
                name = source.readString()!!,
                carrier = parcelableCreator<CarrierResponse>().createFromParcel(source),
                phone = source.readString(),
                type = if (source.readInt() == 0) {
                    null
                } else {
                    PetshopPickupPointType.valueOf(source.readString()!!)
                },
                storageDuration = source.readInt(),
                code = source.readString(),
                address = if (source.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<AddressResponse>().createFromParcel(source)
                },
                metro = if (source.readInt() == 0) {
                    null
                } else {
                    MetroResponse.CREATOR.createFromParcel(source)
                },
                workingDays = source.readInt().let { size ->
                    ArrayList<WorkingDayResponse>(size).apply {
                        repeat(size) { add(WorkingDayResponse.CREATOR.createFromParcel(source)) }
                    }
                },
                vetLicense = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                },
                hasVetCabinet = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                },
                photos = source.createStringArrayList(),
                hintComingDays = source.readString(),
                routeHint = source.readString(),
                hasOnlinePayment = source.readInt() != 0
            )

            override fun newArray(size: Int): Array<PickupResponse?> = arrayOfNulls(size)
        }
    }
}
