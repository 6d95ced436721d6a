/*
 * Carries two optional ids and three optional lists of parcelable models as navigation arguments,
 * and flattens them into a Parcel so they can be passed between screens. writeToParcel and
 * CREATOR.createFromParcel share one fixed layout: the five fields in declaration order, each
 * preceded by an int flag of 1 for present or 0 for null. Lists add their size before their
 * elements. Both sides must change together, since the reader has no field markers to resync on.
 */
package app.nav.args

import android.os.Parcel
import android.os.Parcelable
import app.profile.ProfileAddress
import app.profile.ProfileRecipient
import checkout.model.CourierDelivery

class CheckoutPayload(
    val primaryId: Int?,
    val secondaryId: Int? = null,
    val items: List<ProfileAddress>? = null,
    val options: List<ProfileRecipient>? = null,
    val extras: List<CourierDelivery>? = null,
) : NavArgs, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutPayload> = object : Parcelable.Creator<CheckoutPayload> {
            override fun createFromParcel(parcel: Parcel): CheckoutPayload {
                // Reads the presence flag first; the value int is read only when the flag is
                // nonzero, matching how writeToParcel skips the value for null.
                val primary = if (parcel.readInt() == 0) null else parcel.readInt()
                val secondary = if (parcel.readInt() == 0) null else parcel.readInt()
                @Suppress("UNCHECKED_CAST")
                val items = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<ProfileAddress?>(size)
                    repeat(size) {
                        // Elements are resolved with this class's loader; each may come back null,
                        // so the list is built as nullable and cast afterwards.
                        list.add(parcel.readParcelable<ProfileAddress>(CheckoutPayload::class.java.classLoader))
                    }
                    list as List<ProfileAddress>
                }
                @Suppress("UNCHECKED_CAST")
                val options = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<ProfileRecipient?>(size)
                    repeat(size) {
                        list.add(parcel.readParcelable<ProfileRecipient>(CheckoutPayload::class.java.classLoader))
                    }
                    list as List<ProfileRecipient>
                }
                @Suppress("UNCHECKED_CAST")
                val extras = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<CourierDelivery?>(size)
                    repeat(size) {
                        list.add(parcel.readParcelable<CourierDelivery>(CheckoutPayload::class.java.classLoader))
                    }
                    list as List<CourierDelivery>
                }
                return CheckoutPayload(primary, secondary, items, options, extras)
            }

            override fun newArray(size: Int): Array<CheckoutPayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For primaryId 5, secondaryId null, an empty items list and null options and extras, the
     * written ints are 1, 5, 0, 1, 0, 0, 0; an empty list still writes its flag and a zero size,
     * so it reads back as empty, not null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (primaryId != null) {
            dest.writeInt(1)
            dest.writeInt(primaryId)
        } else {
            dest.writeInt(0)
        }
        if (secondaryId != null) {
            dest.writeInt(1)
            dest.writeInt(secondaryId)
        } else {
            dest.writeInt(0)
        }
        if (items != null) {
            dest.writeInt(1)
            dest.writeInt(items.size)
            items.forEach { dest.writeParcelable(it, flags) }
        } else {
            dest.writeInt(0)
        }
        if (options != null) {
            dest.writeInt(1)
            dest.writeInt(options.size)
            options.forEach { dest.writeParcelable(it, flags) }
        } else {
            dest.writeInt(0)
        }
        if (extras != null) {
            dest.writeInt(1)
            dest.writeInt(extras.size)
            extras.forEach { dest.writeParcelable(it, flags) }
        } else {
            dest.writeInt(0)
        }
    }
}
