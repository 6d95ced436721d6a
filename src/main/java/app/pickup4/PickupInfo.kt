/*
 * Holds the displayable details of a pickup point and carries them across a Parcel; it also forms
 * the first block of OrderPickupInfo's parcel. The nullable enum, the nested MetroItem and each
 * coordinate are preceded by a presence int, 0 for null and 1 otherwise, while nullable strings
 * rely on Parcel's own null handling. The nested creator reads the fields back in write order, and
 * DEFAULT provides a filled-in sample.
 */
package app.pickup4

import android.os.Parcel
import android.os.Parcelable
import util.ColorParser
import ru.teldevex.petshop.network.models.type.PetshopPickupPointType

public data class PickupInfo(
    val type: PetshopPickupPointType?,
    val title: String,
    val name: String,
    val addressText: String?,
    val metroItem: MetroItem?,
    val routeHint: String?,
    val imgUrls: List<String>?,
    val openTime: OpenTime,
    val workingDaysText: String,
    val closeDaysHintText: String?,
    val phone: String?,
    val lat: Double?,
    val lng: Double?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val typeValue: PetshopPickupPointType? = type
        if (typeValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum travels by its name, and valueOf throws IllegalArgumentException on a name
            // the enum does not have.
            dest.writeString(typeValue.name)
        }
        dest.writeString(title)
        dest.writeString(name)
        dest.writeString(addressText)
        val metroItemValue: MetroItem? = metroItem
        if (metroItemValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            metroItemValue.writeToParcel(dest, flags)
        }
        dest.writeString(routeHint)
        // Parcel writes a null list as length -1, and createStringArrayList returns null for it,
        // so null and an empty list stay distinct after a round trip.
        dest.writeStringList(imgUrls)
        openTime.writeToParcel(dest, flags)
        dest.writeString(workingDaysText)
        dest.writeString(closeDaysHintText)
        dest.writeString(phone)
        // Each coordinate is guarded separately, so a point can keep lat while lng is null.
        val latValue: Double? = lat
        if (latValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latValue)
        }
        val lngValue: Double? = lng
        if (lngValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lngValue)
        }
    }
    public companion object {
        @JvmField val CREATOR: Parcelable.Creator<PickupInfo> = PickupInfoCreator()
        /**
         * Fixed sample data with a non-null type, MetroItem and coordinates, so every presence
         * flag is written as 1 when this instance is parcelled.
         */
        @JvmField val DEFAULT: PickupInfo = PickupInfo(
            type = PetshopPickupPointType.WAREHOUSE,
            title = "Магазин Pawtown",
            name = "",
            addressText = "Луговая улица, 1, Санкт-Петербург",
            metroItem = MetroItem("", ColorParser.parse("#FF1366C7")),
            routeHint = "Пройдя вдоль парадного фасада (колоннады Казанского собора) надо повернуть налево, на Казанскую улицу, где находится вход в Казанский собор",
            imgUrls = emptyList(),
            openTime = OpenTime(
                "Открыто до 21:00",
                true,
                true
            ),
            workingDaysText = "",
            closeDaysHintText = "Можно забрать 21–25 августа",
            phone = "0000000000",
            lat = 50.234,
            lng = 30.324
        )
        public class PickupInfoCreator : Parcelable.Creator<PickupInfo> {
            // title, name and workingDaysText are non-null, so readString()!! throws if the parcel
            // holds null at those positions, for example when the write and read orders drift
            // apart.
            override fun createFromParcel(parcel: Parcel): PickupInfo {
                return PickupInfo(
                    if (parcel.readInt() == 0) null else PetshopPickupPointType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else MetroItem.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    OpenTime.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<PickupInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
