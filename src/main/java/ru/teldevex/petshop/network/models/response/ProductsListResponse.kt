/*
 * Holds one page of catalogue products with paging data. It is parcelled as a product count, each
 * product's record, the last-chunk flag, the total count, and the optional query uid.
 * createFromParcel reads these back in exactly that order.
 */
package ru.teldevex.petshop.network.models.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Список товаров, возвращаемый БЭК-ом.
 */
@JsonClass(generateAdapter = true)
data class ProductsListResponse(
    /** Список карточек товара */
    val products: List<ProductCatalogResponse>,
    /** является ли данный список товаров завершающим в коллекции запрашиваемых товаров (напр. при пагинации) */
    val isLastChunk: Boolean,
    /** Общее количество товаров */
    val totalCount: Int,
    /** uid запроса, может отсутствовать */
    val queryUid: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(products.size)
        products.forEach { it.writeToParcel(dest, flags) }
        // The Boolean is stored as int 1 or 0. Reading treats any non-zero int as true.
        dest.writeInt(if (this.isLastChunk) 1 else 0)
        dest.writeInt(this.totalCount)
        // writeString accepts null and readString returns it, so an absent queryUid survives the
        // round trip.
        dest.writeString(this.queryUid)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductsListResponse> = object : Parcelable.Creator<ProductsListResponse> {

            override fun createFromParcel(parcel: Parcel): ProductsListResponse {
                val size = parcel.readInt()
                val products = ArrayList<ProductCatalogResponse>(size)
                // parcelableCreator supplies ProductCatalogResponse's creator. That creator must
                // read back exactly what the element's writeToParcel wrote.
                repeat(size) { products.add(parcelableCreator<ProductCatalogResponse>().createFromParcel(parcel)) }
                // Named arguments are evaluated in the order written. That order must match the
                // write order that follows the product records.
                return ProductsListResponse(
                    products = products,
                    isLastChunk = parcel.readInt() != 0,
                    totalCount = parcel.readInt(),
                    queryUid = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<ProductsListResponse?> = arrayOfNulls(size)
        }
    }
}
