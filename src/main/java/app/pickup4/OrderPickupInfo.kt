/*
 * Pairs a pickup point's base details with order-specific data and carries them across a Parcel.
 * writeToParcel delegates to PickupInfo first and to Carrier partway through, writing the other
 * fields in declaration order. The nested creator rebuilds every field by reading in exactly that
 * order, so a change on one side needs the same change on the other. Nullable booleans and the
 * nullable tariff start with a presence int, where 0 means null.
 */
package app.pickup4

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelHelper
import checkout.model.Carrier
import util.ParcelBooleanWriter
import kotlinx.parcelize.parcelableCreator

public data class OrderPickupInfo(
    val baseInfo: PickupInfo,
    val id: Int,
    val deliveryId: Int,
    val hasGrooming: Boolean?,
    val carrier: Carrier,
    val hasVetCabinet: Boolean?,
    val vetLicense: Boolean?,
    val hasOnlinePay: Boolean,
    val addressText: String,
    val street: String?,
    val pickupDaysText: String?,
    val tariff: Int? = null,
    val isShowTakeButton: Boolean = true
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        baseInfo.writeToParcel(dest, flags)
        dest.writeInt(id)
        dest.writeInt(deliveryId)
        val groomingValue: Boolean? = hasGrooming
        // createFromParcel reads a 0 here as null and otherwise reads one more int as the value,
        // so writeWithFlag has to produce the flag followed by a single int.
        if (groomingValue == null) {
            dest.writeInt(0)
        } else {
            ParcelBooleanWriter.writeWithFlag(dest, 1, groomingValue)
        }
        carrier.writeToParcel(dest, flags)
        val vetCabinetValue: Boolean? = hasVetCabinet
        if (vetCabinetValue == null) {
            dest.writeInt(0)
        } else {
            ParcelBooleanWriter.writeWithFlag(dest, 1, vetCabinetValue)
        }
        val vetLicenseValue: Boolean? = vetLicense
        if (vetLicenseValue == null) {
            dest.writeInt(0)
        } else {
            ParcelBooleanWriter.writeWithFlag(dest, 1, vetLicenseValue)
        }
        dest.writeInt(if (hasOnlinePay) 1 else 0)
        dest.writeString(addressText)
        dest.writeString(street)
        dest.writeString(pickupDaysText)
        val tariffValue: Int? = tariff
        if (tariffValue == null) {
            // The reader expects presence 1 and then the value, so a tariff of 0 comes back as 0,
            // not null.
            dest.writeInt(0)
        } else {
            ParcelHelper.writeParcelInts(dest, 1, tariffValue)
        }
        dest.writeInt(if (isShowTakeButton) 1 else 0)
    }
    public companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderPickupInfo> = OrderPickupInfoCreator()

        /**
         * As a companion init block it runs while OrderPickupInfo is being initialised as a class,
         * which also forces PickupInfo.DEFAULT to be built.
         */
        init {
            // Sample instance; built but not kept
            OrderPickupInfo(
                baseInfo = PickupInfo.DEFAULT,
                id = 1,
                deliveryId = 1,
                hasGrooming = false,
                carrier = Carrier(1, "Pawtown", null, null, null),
                hasVetCabinet = false,
                vetLicense = false,
                hasOnlinePay = true,
                addressText = "Луговая улица, 1, Санкт-Петербург",
                street = "Луговая улица",
                pickupDaysText = "Можно забрать 21–25 августа",
                tariff = 0,
                isShowTakeButton = true
            )
        }

        public class OrderPickupInfoCreator : Parcelable.Creator<OrderPickupInfo> {
            /**
             * Kotlin evaluates these arguments left to right, which keeps each presence int read
             * directly before its value. readString()!! for addressText throws if the parcel holds
             * null at that position.
             */
            override fun createFromParcel(parcel: Parcel): OrderPickupInfo {
                return OrderPickupInfo(
                    PickupInfo.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcelableCreator<Carrier>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<OrderPickupInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
