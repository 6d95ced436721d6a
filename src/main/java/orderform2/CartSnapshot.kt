/*
 * Carries a cart's details and delivery type across Android Parcel boundaries: writeToParcel
 * writes the details and then the enum name, and CartSnapshotCreator reads them back in that same
 * order.
 */
package orderform2

import android.os.Parcel
import android.os.Parcelable
import app.cart3.CartDetails
import app.cart3.DeliveryType2

class CartSnapshot(
    val cartDetails: CartDetails,
    val cartType: DeliveryType2,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(cartDetails, flags)
        // The type is stored by constant name, so renaming a DeliveryType2 constant makes older
        // parcels fail to read.
        dest.writeString(cartType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartSnapshot> = CartSnapshotCreator()
    }

    class CartSnapshotCreator : Parcelable.Creator<CartSnapshot> {
        override fun createFromParcel(parcel: Parcel): CartSnapshot {
            return CartSnapshot(
                parcel.readParcelable<CartDetails>(CartSnapshot::class.java.getClassLoader())!!,
                DeliveryType2.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<CartSnapshot?> {
            return arrayOfNulls(size)
        }
    }
}
