/*
 * Converts a product-details JSON object to and from ProductDetailsResponse. The constructor asks
 * the given Moshi for one adapter per value type, and fromJson and toJson send every field through
 * these shared adapters. fromJson matches each key against the options table and collects the
 * values into nullable locals. It then checks the required ones before building the object. toJson
 * writes all 27 keys in one fixed order, and no state changes after construction.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Needs a Moshi that can supply adapters for the nested types behind badges, discount, video and
 * reducePriceReason, because all of them are looked up in the constructor.
 */
class ProductDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductDetailsResponse>() {

    /**
     * Each key's position in this list is the index selectName returns, so branches 0 to 26 in
     * fromJson follow this exact order. Inserting a key in the middle shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "price", "oldPrice",
        "autoOrderPrice", "oldAutoOrderPrice", "bonuses", "variantTitle", "accentColor",
        "availableCount", "cartProductId", "countInCart", "brandName", "badges", "title",
        "thumbnails", "discount", "description", "feedingRates", "ingredients", "video",
        "reducePriceReason", "images", "variantSubtitle", "hasFavorites", "vendorCode", "link",
        "availableExpress")

    /**
     * Shared by id, price, bonuses and availableCount. The trailing "id" is only the name given to
     * the lookup and does not tie the adapter to that field. It is built for the primitive int
     * type, for fields that may not be null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * Boxed Int adapter for oldPrice, autoOrderPrice, oldAutoOrderPrice, cartProductId and
     * countInCart, where a JSON null is kept as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "oldPrice")

    /**
     * Used by the required text fields variantTitle, brandName, title and description. A null it
     * returns is turned into an error in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "variantTitle")

    /**
     * Serves accentColor, feedingRates, ingredients, variantSubtitle, vendorCode and link, all of
     * which may be absent or null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accentColor")

    private val badgesAdapter: JsonAdapter<List<PromotionalBadgeResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PromotionalBadgeResponse::class.java), emptySet(), "badges")

    /**
     * thumbnails and images request the same List<String> type. They differ only in whether
     * fromJson accepts a null result.
     */
    private val thumbnailsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "thumbnails")

    private val discountAdapter: JsonAdapter<ProductDiscountResponse?> =
        moshi.adapter(ProductDiscountResponse::class.java, emptySet(), "discount")

    private val videoAdapter: JsonAdapter<VideoDetailsResponse?> =
        moshi.adapter(VideoDetailsResponse::class.java, emptySet(), "video")

    private val reducePriceReasonAdapter: JsonAdapter<ReducePriceReasonResponse?> =
        moshi.adapter(ReducePriceReasonResponse::class.java, emptySet(), "reducePriceReason")

    private val imagesAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "images")

    /**
     * Only hasFavorites uses it, and fromJson rejects a null for it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "hasFavorites")

    /**
     * availableExpress is the one boolean field that may stay null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "availableExpress")

    /**
     * Every field starts as null so that, after the loop, null means the key never appeared or,
     * for optional fields, appeared as null. A repeated key overwrites the earlier value. Example:
     * {"id":7,"price":100,"extra":1} sets id and price and skips extra. It then fails at the
     * bonuses check because that key was never seen.
     */
    override fun fromJson(reader: JsonReader): ProductDetailsResponse {
        var id: Int? = null
        var price: Int? = null
        var oldPrice: Int? = null
        var autoOrderPrice: Int? = null
        var oldAutoOrderPrice: Int? = null
        var bonuses: Int? = null
        var variantTitle: String? = null
        var accentColor: String? = null
        var availableCount: Int? = null
        var cartProductId: Int? = null
        var countInCart: Int? = null
        var brandName: String? = null
        var badges: List<PromotionalBadgeResponse>? = null
        var title: String? = null
        var thumbnails: List<String>? = null
        var discount: ProductDiscountResponse? = null
        var description: String? = null
        var feedingRates: String? = null
        var ingredients: String? = null
        var video: VideoDetailsResponse? = null
        var reducePriceReason: ReducePriceReasonResponse? = null
        var images: List<String>? = null
        var variantSubtitle: String? = null
        var hasFavorites: Boolean? = null
        var vendorCode: String? = null
        var link: String? = null
        var availableExpress: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key with options and returns its index, or -1 for a key
            // not in the list.
            when (reader.selectName(options)) {
                // When the adapter returns null for a required field, the error is raised here
                // through unexpectedNull. A key that is missing altogether is only caught after
                // the loop.
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> price = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("price", "price", reader)
                2 -> oldPrice = nullableIntAdapter.fromJson(reader)
                3 -> autoOrderPrice = nullableIntAdapter.fromJson(reader)
                4 -> oldAutoOrderPrice = nullableIntAdapter.fromJson(reader)
                5 -> bonuses = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("bonuses", "bonuses", reader)
                6 -> variantTitle = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("variantTitle", "variantTitle", reader)
                7 -> accentColor = nullableStringAdapter.fromJson(reader)
                8 -> availableCount = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("availableCount", "availableCount", reader)
                9 -> cartProductId = nullableIntAdapter.fromJson(reader)
                10 -> countInCart = nullableIntAdapter.fromJson(reader)
                11 -> brandName = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("brandName", "brandName", reader)
                // badges, unlike thumbnails, is stored as returned, with no null check here or
                // after the loop.
                12 -> badges = badgesAdapter.fromJson(reader)
                13 -> title = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("title", "title", reader)
                14 -> thumbnails = thumbnailsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("thumbnails", "thumbnails", reader)
                15 -> discount = discountAdapter.fromJson(reader)
                16 -> description = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("description", "description", reader)
                17 -> feedingRates = nullableStringAdapter.fromJson(reader)
                18 -> ingredients = nullableStringAdapter.fromJson(reader)
                19 -> video = videoAdapter.fromJson(reader)
                20 -> reducePriceReason = reducePriceReasonAdapter.fromJson(reader)
                21 -> images = imagesAdapter.fromJson(reader)
                22 -> variantSubtitle = nullableStringAdapter.fromJson(reader)
                23 -> hasFavorites = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("hasFavorites", "hasFavorites", reader)
                24 -> vendorCode = nullableStringAdapter.fromJson(reader)
                25 -> link = nullableStringAdapter.fromJson(reader)
                26 -> availableExpress = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        // Consumes the closing brace once hasNext reports no more keys, leaving the reader
        // positioned after this object for the caller.
        reader.endObject()
        // Ten fields are required: id, price, bonuses, variantTitle, availableCount, brandName,
        // title, thumbnails, description and hasFavorites. These checks fire only for absent keys,
        // since a null value was already rejected in the loop. They run in this order, so only the
        // first missing field is named.
        if (id == null) throw missingProperty("id", "id", reader)
        if (price == null) throw missingProperty("price", "price", reader)
        if (bonuses == null) throw missingProperty("bonuses", "bonuses", reader)
        if (variantTitle == null) throw missingProperty("variantTitle", "variantTitle", reader)
        if (availableCount == null) {
            throw missingProperty("availableCount", "availableCount", reader)
        }
        if (brandName == null) throw missingProperty("brandName", "brandName", reader)
        if (title == null) throw missingProperty("title", "title", reader)
        if (thumbnails == null) throw missingProperty("thumbnails", "thumbnails", reader)
        if (description == null) {
            throw missingProperty("description", "description", reader)
        }
        if (hasFavorites == null) {
            throw missingProperty("hasFavorites", "hasFavorites", reader)
        }
        // Arguments are positional, so this order decides which constructor parameter each value
        // fills. Optional fields go in as read, or null if absent.
        return ProductDetailsResponse(
            id, price, oldPrice, autoOrderPrice, oldAutoOrderPrice, bonuses, variantTitle,
            accentColor, availableCount, cartProductId, countInCart, brandName, badges, title,
            thumbnails, discount, description, feedingRates, ingredients, video,
            reducePriceReason, images, variantSubtitle, hasFavorites, vendorCode, link,
            availableExpress
        )
    }

    /**
     * Calls the writer for every field, null ones included, as a name followed by its value, in
     * the same order as the options list. A null object is refused at once; wrapping the adapter
     * with nullSafe() writes a JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: ProductDetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("oldPrice")
        nullableIntAdapter.toJson(writer, value.oldPrice)
        writer.name("autoOrderPrice")
        nullableIntAdapter.toJson(writer, value.autoOrderPrice)
        writer.name("oldAutoOrderPrice")
        nullableIntAdapter.toJson(writer, value.oldAutoOrderPrice)
        writer.name("bonuses")
        intAdapter.toJson(writer, value.bonuses)
        writer.name("variantTitle")
        stringAdapter.toJson(writer, value.variantTitle)
        writer.name("accentColor")
        nullableStringAdapter.toJson(writer, value.accentColor)
        writer.name("availableCount")
        intAdapter.toJson(writer, value.availableCount)
        writer.name("cartProductId")
        nullableIntAdapter.toJson(writer, value.cartProductId)
        writer.name("countInCart")
        nullableIntAdapter.toJson(writer, value.countInCart)
        writer.name("brandName")
        stringAdapter.toJson(writer, value.brandName)
        writer.name("badges")
        badgesAdapter.toJson(writer, value.badges)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("thumbnails")
        thumbnailsAdapter.toJson(writer, value.thumbnails)
        writer.name("discount")
        discountAdapter.toJson(writer, value.discount)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("feedingRates")
        nullableStringAdapter.toJson(writer, value.feedingRates)
        writer.name("ingredients")
        nullableStringAdapter.toJson(writer, value.ingredients)
        writer.name("video")
        videoAdapter.toJson(writer, value.video)
        writer.name("reducePriceReason")
        reducePriceReasonAdapter.toJson(writer, value.reducePriceReason)
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.name("variantSubtitle")
        nullableStringAdapter.toJson(writer, value.variantSubtitle)
        writer.name("hasFavorites")
        booleanAdapter.toJson(writer, value.hasFavorites)
        writer.name("vendorCode")
        nullableStringAdapter.toJson(writer, value.vendorCode)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("availableExpress")
        nullableBooleanAdapter.toJson(writer, value.availableExpress)
        writer.endObject()
    }

    /**
     * Returns a label naming the target type, which shows up when the adapter is printed or
     * logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ProductDetailsResponse"})"
    }
}
