/*
 * Holds the display and pricing data of one product in an order and makes it Parcelable.
 * writeToParcel and the Parcel constructor handle the fields in the same fixed order, so adding,
 * removing or reordering a field in one needs the same change in the other.
 */
package checkout.model

import android.os.Parcel
import android.os.Parcelable

data class OrderProduct(
    val id: Int,
    val image: String,
    val quantity: String,
    val price: Int,
    val oldPrice: Int?,
    val brandName: String,
    val variantTitle: String,
    val bonuses: Int,
    val title: String,
    val hasFavorites: Boolean
) : Parcelable {

    constructor(source: Parcel) : this(
        id = source.readInt(),
        image = source.readString()!!,
        quantity = source.readString()!!,
        price = source.readInt(),
        oldPrice = if (source.readInt() == 0) null else source.readInt(),
        brandName = source.readString()!!,
        variantTitle = source.readString()!!,
        bonuses = source.readInt(),
        title = source.readString()!!,
        hasFavorites = source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(image)
        writeString(quantity)
        writeInt(price)
        if (oldPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(oldPrice)
        }
        writeString(brandName)
        writeString(variantTitle)
        writeInt(bonuses)
        writeString(title)
        writeInt(if (hasFavorites) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderProduct> = object : Parcelable.Creator<OrderProduct> {
            override fun createFromParcel(source: Parcel): OrderProduct = OrderProduct(source)
            override fun newArray(size: Int): Array<OrderProduct?> = arrayOfNulls(size)
        }
    }
}
