/*
 * Converts ProductBaseResponse to and from JSON with Moshi. fromJson reads each key of one object
 * once and maps each known name through options to an index. It decodes the value with one of the
 * delegate adapters built in the constructor. Only after the object closes does it check that the
 * five non-null properties were present, and then it builds the instance. toJson writes all twenty
 * properties in the order of options, using the same delegates, which every read and write shares.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductBaseResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductBaseResponse>() {

    /**
     * The order of these names fixes the indices that selectName returns and that the when
     * branches in fromJson match. For example, a new name inserted before "price" would shift
     * price to index 2 and send its value into the oldPrice branch.
     */
    val options = JsonReader.Options.of(
        "id",
        "price",
        "oldPrice",
        "autoOrderPrice",
        "oldAutoOrderPrice",
        "bonuses",
        "variantTitle",
        "accentColor",
        "availableCount",
        "countInCart",
        "cartProductId",
        "brandName",
        "badges",
        "title",
        "thumbnails",
        "reducePriceReason",
        "hasFavorites",
        "discount",
        "variantSubtitle",
        "availableExpress"
    )

    /**
     * Shared by the four required Int properties. The last argument only names the property for
     * Moshi's lookup errors.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * The boxed Integer type lets a JSON null decode to null. All five optional Int properties
     * share this delegate.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "oldPrice")
    /**
     * Serves the four nullable String properties: variantTitle, accentColor, title and
     * variantSubtitle.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "variantTitle")
    /**
     * The same String lookup, typed non-null for brandName. The Elvis check in fromJson rejects a
     * null result.
     */
    val brandNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "brandName")
    /**
     * Built from a parameterized List type so that each element decodes as
     * PromotionalBadgeResponse.
     */
    val badgesAdapter = moshi.adapter<List<PromotionalBadgeResponse>>(
        Types.newParameterizedType(List::class.java, PromotionalBadgeResponse::class.java),
        emptySet(),
        "badges"
    )
    val thumbnailsAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "thumbnails"
    )
    val reducePriceReasonAdapter: JsonAdapter<ReducePriceReasonResponse?> = moshi.adapter(ReducePriceReasonResponse::class.java, emptySet(), "reducePriceReason")
    /**
     * A boxed Boolean delegate shared by hasFavorites and availableExpress.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasFavorites")
    val discountAdapter: JsonAdapter<ProductDiscountResponse?> = moshi.adapter(ProductDiscountResponse::class.java, emptySet(), "discount")

    /**
     * Returns a complete instance or throws. A required key that is absent is reported by
     * Util.missingProperty, while an explicit JSON null for it is reported by Util.unexpectedNull.
     * An optional key that is absent or null leaves its property null. If a key repeats, the last
     * value wins, because each branch only reassigns its local.
     */
    override fun fromJson(reader: JsonReader): ProductBaseResponse {
        reader.beginObject()
        // All locals start null, so after the loop a null required local means its key never
        // appeared.
        var id: Int? = null
        var price: Int? = null
        var oldPrice: Int? = null
        var autoOrderPrice: Int? = null
        var oldAutoOrderPrice: Int? = null
        var bonuses: Int? = null
        var variantTitle: String? = null
        var accentColor: String? = null
        var availableCount: Int? = null
        var countInCart: Int? = null
        var cartProductId: Int? = null
        var brandName: String? = null
        var badges: List<PromotionalBadgeResponse>? = null
        var title: String? = null
        var thumbnails: List<String>? = null
        var reducePriceReason: ReducePriceReasonResponse? = null
        var hasFavorites: Boolean? = null
        var discount: ProductDiscountResponse? = null
        var variantSubtitle: String? = null
        var availableExpress: Boolean? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key, which it
            // leaves unconsumed.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                2 -> oldPrice = nullableIntAdapter.fromJson(reader)
                3 -> autoOrderPrice = nullableIntAdapter.fromJson(reader)
                4 -> oldAutoOrderPrice = nullableIntAdapter.fromJson(reader)
                5 -> bonuses = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonuses", "bonuses", reader)
                6 -> variantTitle = stringAdapter.fromJson(reader)
                7 -> accentColor = stringAdapter.fromJson(reader)
                8 -> availableCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableCount", "availableCount", reader)
                9 -> countInCart = nullableIntAdapter.fromJson(reader)
                10 -> cartProductId = nullableIntAdapter.fromJson(reader)
                11 -> brandName = brandNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandName", "brandName", reader)
                12 -> badges = badgesAdapter.fromJson(reader)
                13 -> title = stringAdapter.fromJson(reader)
                14 -> thumbnails = thumbnailsAdapter.fromJson(reader)
                15 -> reducePriceReason = reducePriceReasonAdapter.fromJson(reader)
                16 -> hasFavorites = nullableBooleanAdapter.fromJson(reader)
                17 -> discount = discountAdapter.fromJson(reader)
                18 -> variantSubtitle = stringAdapter.fromJson(reader)
                19 -> availableExpress = nullableBooleanAdapter.fromJson(reader)
                else -> {
                    // Unknown keys are consumed name first, then value, so extra JSON fields are
                    // ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Closing the object before the required checks means a missing-property error is raised
        // only once the whole object has been read.
        reader.endObject()

        // Example: {"id":1,"price":5,"bonuses":0,"availableCount":3} passes these four checks but
        // fails on brandName below.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (price == null) throw Util.missingProperty("price", "price", reader)
        if (bonuses == null) throw Util.missingProperty("bonuses", "bonuses", reader)
        if (availableCount == null) throw Util.missingProperty("availableCount", "availableCount", reader)
        if (brandName == null) throw Util.missingProperty("brandName", "brandName", reader)

        // After the null checks above, the required locals smart-cast to non-null Int and String.
        return ProductBaseResponse(
            id = id,
            price = price,
            oldPrice = oldPrice,
            autoOrderPrice = autoOrderPrice,
            oldAutoOrderPrice = oldAutoOrderPrice,
            bonuses = bonuses,
            variantTitle = variantTitle,
            accentColor = accentColor,
            availableCount = availableCount,
            countInCart = countInCart,
            cartProductId = cartProductId,
            brandName = brandName,
            badges = badges,
            title = title,
            thumbnails = thumbnails,
            reducePriceReason = reducePriceReason,
            hasFavorites = hasFavorites,
            discount = discount,
            variantSubtitle = variantSubtitle,
            availableExpress = availableExpress
        )
    }

    /**
     * A null value is refused here rather than written as JSON null. Wrapping the adapter with
     * nullSafe() handles null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: ProductBaseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written, including those of null properties. Their null goes through the
        // delegate to the writer.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("oldPrice")
        nullableIntAdapter.toJson(writer, value_.oldPrice)
        writer.name("autoOrderPrice")
        nullableIntAdapter.toJson(writer, value_.autoOrderPrice)
        writer.name("oldAutoOrderPrice")
        nullableIntAdapter.toJson(writer, value_.oldAutoOrderPrice)
        writer.name("bonuses")
        intAdapter.toJson(writer, value_.bonuses)
        writer.name("variantTitle")
        stringAdapter.toJson(writer, value_.variantTitle)
        writer.name("accentColor")
        stringAdapter.toJson(writer, value_.accentColor)
        writer.name("availableCount")
        intAdapter.toJson(writer, value_.availableCount)
        writer.name("countInCart")
        nullableIntAdapter.toJson(writer, value_.countInCart)
        writer.name("cartProductId")
        nullableIntAdapter.toJson(writer, value_.cartProductId)
        writer.name("brandName")
        brandNameAdapter.toJson(writer, value_.brandName)
        writer.name("badges")
        badgesAdapter.toJson(writer, value_.badges)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("thumbnails")
        thumbnailsAdapter.toJson(writer, value_.thumbnails)
        writer.name("reducePriceReason")
        reducePriceReasonAdapter.toJson(writer, value_.reducePriceReason)
        writer.name("hasFavorites")
        nullableBooleanAdapter.toJson(writer, value_.hasFavorites)
        writer.name("discount")
        discountAdapter.toJson(writer, value_.discount)
        writer.name("variantSubtitle")
        stringAdapter.toJson(writer, value_.variantSubtitle)
        writer.name("availableExpress")
        nullableBooleanAdapter.toJson(writer, value_.availableExpress)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductBaseResponse)"
    }
}
