/*
 * Carries a product id, image and quantity as strings and parcels them in that field order.
 * createFromParcel reads them back in the same order and applies !! to each read, so a null string
 * in the parcel throws NullPointerException.
 */
package checkout.model

import android.os.Parcel
import android.os.Parcelable

data class Product(val id: String, val image: String, val quantity: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(image)
            writeString(quantity)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            override fun createFromParcel(source: Parcel) = Product(source.readString()!!, source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
        }
    }
}
