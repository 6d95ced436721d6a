/*
 * Carries one saved delivery address across Android Parcels through a hand-written writeToParcel
 * and a matching AddressCreator that reads the fields back in the same order. Each nullable
 * AddressPart and the nullable deleted flag are preceded by an int marker: 0 means absent, 1 means
 * present. The reader uses that marker to decide whether to read the nested value. Adding,
 * removing or reordering a field means changing writer and reader together, or every later read
 * shifts onto the wrong bytes.
 */
package app.profile

import android.os.Parcel
import android.os.Parcelable
import ru.teldevex.petshop.network.models.type.LegacyOrderType

data class ProfileAddress(
    val id: Int,
    val uuid: String,
    val orderType: LegacyOrderType,
    val comment: String,
    val formatedPsCityName: String,
    val region: AddressPart?,
    val area: AddressPart?,
    val city: AddressPart,
    val settlement: AddressPart?,
    val street: AddressPart,
    val house: AddressPart,
    val block: AddressPart?,
    val flat: AddressPart?,
    val floor: String?,
    val entrance: String?,
    val intercom: String?,
    val postalCode: Int,
    val latitude: String,
    val longitude: String,
    val fullAddress: String,
    val deleted: Boolean?,
    val isSelected: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(uuid)
            // The enum is stored by its constant name and restored with valueOf, which throws
            // IllegalArgumentException if the name is not a current LegacyOrderType constant.
            writeString(orderType.name)
            writeString(comment)
            writeString(formatedPsCityName)

            // For a null region only the 0 is written. On reading, readInt() == 0 yields null and
            // no AddressPart is read, so the next int read is the area marker.
            if (region == null) {
                writeInt(0)
            } else {
                writeInt(1)
                region.writeToParcel(dest, flags)
            }

            if (area == null) {
                writeInt(0)
            } else {
                writeInt(1)
                area.writeToParcel(dest, flags)
            }

            // city, street and house are non-null, so they are written with no marker and the
            // reader calls AddressPart.CREATOR directly for them.
            city.writeToParcel(dest, flags)

            if (settlement == null) {
                writeInt(0)
            } else {
                writeInt(1)
                settlement.writeToParcel(dest, flags)
            }

            street.writeToParcel(dest, flags)
            house.writeToParcel(dest, flags)

            if (block == null) {
                writeInt(0)
            } else {
                writeInt(1)
                block.writeToParcel(dest, flags)
            }

            if (flat == null) {
                writeInt(0)
            } else {
                writeInt(1)
                flat.writeToParcel(dest, flags)
            }

            // Nullable strings need no marker because writeString accepts null and readString
            // returns it back as null.
            writeString(floor)
            writeString(entrance)
            writeString(intercom)
            writeInt(postalCode)
            writeString(latitude)
            writeString(longitude)
            writeString(fullAddress)
            // There are three states. null writes just 0; true writes 1 then the boolean. The
            // reader turns the second int back into a Boolean by testing it against 0.
            deleted?.let {
                writeInt(1)
                writeBoolean(it)
            } ?: writeInt(0)
            // Stored as 0 or 1 and restored with readInt() != 0.
            writeInt(if (isSelected) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProfileAddress> = AddressCreator()

        /**
         * A fixed ready-made address with city, street and house filled. area, settlement, block
         * and flat are null, deleted is false and isSelected is false.
         */
        val DEFAULT = ProfileAddress(
            5536012,
            "17b0263e-220f-4742-b22a-2c1aabdcfbe3",
            LegacyOrderType.AUTO,
            "",
            "г Санкт-Петербург",
            AddressPart(
                "г",
                "Санкт-Петербург",
                "г Санкт-Петербург"
            ),
            null,
            AddressPart(
                "г",
                "Санкт-Петербург",
                "г Санкт-Петербург"
            ),
            null,
            AddressPart(
                "ул",
                "Примерная",
                "ул Примерная"
            ),
            AddressPart(
                "д",
                "1",
                "д 1"
            ),
            null,
            null,
            "",
            "",
            "",
            197183,
            "59.950000",
            "30.300000",
            "г Санкт-Петербург, ул Примерная, д 1",
            false,
            false
        )
    }

    class AddressCreator : Parcelable.Creator<ProfileAddress> {

        /**
         * Kotlin evaluates constructor arguments left to right, so each marker int is consumed
         * just before the part it guards, mirroring writeToParcel. The !! on the required strings
         * throws if a null was read in their place.
         */
        override fun createFromParcel(parcel: Parcel): ProfileAddress {
            return parcel.run {
                ProfileAddress(
                    readInt(),
                    readString()!!,
                    LegacyOrderType.valueOf(readString()!!),
                    readString()!!,
                    readString()!!,
                    if (readInt() == 0) null else AddressPart.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else AddressPart.CREATOR.createFromParcel(this),
                    AddressPart.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else AddressPart.CREATOR.createFromParcel(this),
                    AddressPart.CREATOR.createFromParcel(this),
                    AddressPart.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else AddressPart.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else AddressPart.CREATOR.createFromParcel(this),
                    readString(),
                    readString(),
                    readString(),
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    if (readInt() == 0) null else readInt() != 0,
                    readInt() != 0
                )
            }
        }

        /**
         * Required by Parcelable.Creator. It returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<ProfileAddress?> {
            return arrayOfNulls(size)
        }
    }
}
