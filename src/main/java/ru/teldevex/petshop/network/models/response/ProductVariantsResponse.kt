/*
 * Links a variable product to its variant type and its list of variants, and flattens the whole
 * structure into a Parcel. writeToParcel and createFromParcel share one layout: a presence flag
 * with an optional parentId, the enum name, the variant count, then each variant's own record.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcel
import android.os.Parcelable
import ru.teldevex.petshop.network.models.type.ProductVariantType
import com.squareup.moshi.JsonClass

/**
 * Соответствие между id родительского вариативного товара и его вариантов.
 *
 * @param parentId id вариативного товара
 * @param variantType тип вариации
 * @param variants варианты родительского вариативного товара
 */
@JsonClass(generateAdapter = true)
data class ProductVariantsResponse(
    val parentId: Int? = null,
    val variantType: ProductVariantType,
    val variants: List<ProductDetailsResponse>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 - нет parentId, 1 - за флагом следует значение
        if (parentId == null) {
            // Example: parentId 42 is written as the ints 1, 42. A null parentId is written as the
            // single int 0, which the reader turns back into null.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(parentId)
        }
        // The enum is stored by name. A name with no matching constant makes valueOf throw
        // IllegalArgumentException on read.
        dest.writeString(variantType.name)
        dest.writeInt(variants.size)
        variants.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductVariantsResponse> = object : Parcelable.Creator<ProductVariantsResponse> {

            override fun createFromParcel(parcel: Parcel): ProductVariantsResponse {
                val parentId = if (parcel.readInt() == 0) null else parcel.readInt()
                val variantType = ProductVariantType.valueOf(parcel.readString()!!)
                val size = parcel.readInt()
                val variants = ArrayList<ProductDetailsResponse>(size)
                // Each variant is read with ProductDetailsResponse.CREATOR. That creator must
                // consume exactly what writeToParcel wrote per element, or every later read
                // shifts.
                repeat(size) { variants.add(ProductDetailsResponse.CREATOR.createFromParcel(parcel)) }
                return ProductVariantsResponse(
                    parentId = parentId,
                    variantType = variantType,
                    variants = variants,
                )
            }

            override fun newArray(size: Int): Array<ProductVariantsResponse?> = arrayOfNulls(size)
        }
    }
}
