/*
 * Holds one city's id, names, office flag, phone numbers and uuid. It can be read from JSON
 * through Moshi and passed between Android components as a Parcelable. writeToParcel and
 * ParcelCreator.createFromParcel must handle the seven fields in the same order and with the same
 * types, because a Parcel carries no field names.
 */
package ru.teldevex.petshop.network.models.location

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Модель информации о городе
 *
 * @param id id города
 * @param shortName Сокращенное название города
 * @param fullName Полное название города
 * @param hasOffices Есть ли офис в городе
 * @param phone Номер телефона
 */

@JsonClass(generateAdapter = true)
data class CityInfo(
    val id: Int,
    val shortName: String,
    val fullName: String,
    val hasOffices: Boolean,
    val phone: String,
    val commonPhone: String,
    val uuid: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(shortName)
        parcel.writeString(fullName)
        // hasOffices is stored as an int, 1 or 0, and read back with any non-zero value meaning
        // true.
        parcel.writeInt(if (hasOffices) 1 else 0)
        parcel.writeString(phone)
        parcel.writeString(commonPhone)
        parcel.writeString(uuid)
    }

    companion object {
        val MOSCOW = CityInfo(
            id = 21,
            shortName = "Москва",
            fullName = "Москва",
            hasOffices = true,
            phone = "80000000000",
            commonPhone = "80000000000",
            uuid = "5b16730c-3b5e-4f11-8a09-9fd4b54a65f6"
        )

        @JvmField
        val CREATOR = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CityInfo> {
        /**
         * The !! reads rely on writeToParcel never writing a null string. That holds because every
         * string property is non-null.
         */
        override fun createFromParcel(parcel: Parcel): CityInfo {
            return CityInfo(
                id = parcel.readInt(),
                shortName = parcel.readString()!!,
                fullName = parcel.readString()!!,
                hasOffices = parcel.readInt() != 0,
                phone = parcel.readString()!!,
                commonPhone = parcel.readString()!!,
                uuid = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CityInfo?> {
            return arrayOfNulls(size)
        }
    }
}
