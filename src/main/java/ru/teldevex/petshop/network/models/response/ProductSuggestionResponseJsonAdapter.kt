/*
 * Converts ProductSuggestionResponse to and from JSON objects with Moshi. The constructor resolves
 * one delegate adapter per value type and reuses it for every property of that type. fromJson
 * matches each key against the options table and stores the decoded value in a local variable.
 * After the object closes, it checks the required properties and builds the response. toJson
 * writes all nineteen properties in the same order as the options table. Required properties fail
 * on JSON null and on absence, while nullable ones simply stay null.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Delegate adapters are looked up once, when the instance is built, so one instance can be reused
 * for every read and write.
 */
class ProductSuggestionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductSuggestionResponse>() {
    /**
     * The position of each name here is the index that selectName returns, and the branches in
     * fromJson are numbered by that index. Inserting or reordering a name means renumbering those
     * branches. Names not in this table make selectName return -1.
     */
    private val options = JsonReader.Options.of(
        "title",
        "thumbnails",
        "discount",
        "variants",
        "currentVariantId",
        "id",
        "price",
        "bonuses",
        "variantTitle",
        "availableCount",
        "brandName",
        "oldPrice",
        "autoOrderPrice",
        "oldAutoOrderPrice",
        "accentColor",
        "countInCart",
        "cartProductId",
        "badges",
        "hasFavorites"
    )
    /**
     * This one adapter decodes title, variantTitle and brandName. The third argument only names a
     * property for Moshi's error messages and does not limit where the adapter is used.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "thumbnails")
    private val discountAdapter: JsonAdapter<ProductDiscountResponse?> =
        moshi.adapter(ProductDiscountResponse::class.java, emptySet(), "discount")
    private val productBaseListAdapter: JsonAdapter<List<ProductBaseResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductBaseResponse::class.java), emptySet(), "variants")
    /**
     * javaObjectType requests the boxed Integer, so JSON null is read as Kotlin null. This adapter
     * serves the six nullable integer properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "currentVariantId")
    /**
     * This primitive int adapter is shared by id, price, bonuses and availableCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accentColor")
    private val badgeListAdapter: JsonAdapter<List<PromotionalBadgeResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PromotionalBadgeResponse::class.java), emptySet(), "badges")
    /**
     * hasFavorites is the only property of type Boolean, and it is required.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasFavorites")

    /**
     * Each local stays null until its key is read, so null after the loop means the key was absent
     * or, for nullable properties, that it held JSON null.
     */
    override fun fromJson(reader: JsonReader): ProductSuggestionResponse {
        reader.beginObject()
        var title: String? = null
        var thumbnails: List<String>? = null
        var discount: ProductDiscountResponse? = null
        var variants: List<ProductBaseResponse>? = null
        var currentVariantId: Int? = null
        var id: Int? = null
        var price: Int? = null
        var bonuses: Int? = null
        var variantTitle: String? = null
        var availableCount: Int? = null
        var brandName: String? = null
        var oldPrice: Int? = null
        var autoOrderPrice: Int? = null
        var oldAutoOrderPrice: Int? = null
        var accentColor: String? = null
        var countInCart: Int? = null
        var cartProductId: Int? = null
        var badges: List<PromotionalBadgeResponse>? = null
        var hasFavorites: Boolean? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins. For a nullable
        // property, a later null clears an earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the next loop pass starts at a name.
                    reader.skipValue()
                }

                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required property fails here, at the reader's
                    // current path. An absent key is instead reported after the loop.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                1 -> {
                    thumbnails = stringListAdapter.fromJson(reader)
                    if (thumbnails == null) {
                        throw Util.unexpectedNull("thumbnails", "thumbnails", reader)
                    }
                }

                // Each nullable property accepts either a missing key or JSON null, and both leave
                // the property null.
                2 -> discount = discountAdapter.fromJson(reader)
                3 -> variants = productBaseListAdapter.fromJson(reader)
                4 -> currentVariantId = nullableIntAdapter.fromJson(reader)
                5 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                6 -> {
                    price = intAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }

                7 -> {
                    bonuses = intAdapter.fromJson(reader)
                    if (bonuses == null) {
                        throw Util.unexpectedNull("bonuses", "bonuses", reader)
                    }
                }

                8 -> {
                    variantTitle = stringAdapter.fromJson(reader)
                    if (variantTitle == null) {
                        throw Util.unexpectedNull("variantTitle", "variantTitle", reader)
                    }
                }

                9 -> {
                    availableCount = intAdapter.fromJson(reader)
                    if (availableCount == null) {
                        throw Util.unexpectedNull("availableCount", "availableCount", reader)
                    }
                }

                10 -> {
                    brandName = stringAdapter.fromJson(reader)
                    if (brandName == null) {
                        throw Util.unexpectedNull("brandName", "brandName", reader)
                    }
                }

                11 -> oldPrice = nullableIntAdapter.fromJson(reader)
                12 -> autoOrderPrice = nullableIntAdapter.fromJson(reader)
                13 -> oldAutoOrderPrice = nullableIntAdapter.fromJson(reader)
                14 -> accentColor = nullableStringAdapter.fromJson(reader)
                15 -> countInCart = nullableIntAdapter.fromJson(reader)
                16 -> cartProductId = nullableIntAdapter.fromJson(reader)
                17 -> badges = badgeListAdapter.fromJson(reader)
                18 -> {
                    hasFavorites = booleanAdapter.fromJson(reader)
                    if (hasFavorites == null) {
                        throw Util.unexpectedNull("hasFavorites", "hasFavorites", reader)
                    }
                }
            }
        }
        // endObject must come after the loop has consumed every name, so the reader is positioned
        // past the closing brace.
        reader.endObject()
        // Arguments are evaluated in the order written here. For example, with input
        // {"title":"x"}, title passes and missingProperty is thrown for thumbnails, which is the
        // first missing required key.
        return ProductSuggestionResponse(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            thumbnails = thumbnails ?: throw Util.missingProperty("thumbnails", "thumbnails", reader),
            discount = discount,
            variants = variants,
            currentVariantId = currentVariantId,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            bonuses = bonuses ?: throw Util.missingProperty("bonuses", "bonuses", reader),
            variantTitle = variantTitle ?: throw Util.missingProperty("variantTitle", "variantTitle", reader),
            availableCount = availableCount ?: throw Util.missingProperty("availableCount", "availableCount", reader),
            brandName = brandName ?: throw Util.missingProperty("brandName", "brandName", reader),
            oldPrice = oldPrice,
            autoOrderPrice = autoOrderPrice,
            oldAutoOrderPrice = oldAutoOrderPrice,
            accentColor = accentColor,
            countInCart = countInCart,
            cartProductId = cartProductId,
            badges = badges,
            hasFavorites = hasFavorites ?: throw Util.missingProperty("hasFavorites", "hasFavorites", reader)
        )
    }

    /**
     * A null value is rejected here rather than written as JSON null. To accept null, callers wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ProductSuggestionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property, nullable ones included, is handed to its adapter, and the names are
        // written in the same order as the options table.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("thumbnails")
        stringListAdapter.toJson(writer, value.thumbnails)
        writer.name("discount")
        discountAdapter.toJson(writer, value.discount)
        writer.name("variants")
        productBaseListAdapter.toJson(writer, value.variants)
        writer.name("currentVariantId")
        nullableIntAdapter.toJson(writer, value.currentVariantId)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("bonuses")
        intAdapter.toJson(writer, value.bonuses)
        writer.name("variantTitle")
        stringAdapter.toJson(writer, value.variantTitle)
        writer.name("availableCount")
        intAdapter.toJson(writer, value.availableCount)
        writer.name("brandName")
        stringAdapter.toJson(writer, value.brandName)
        writer.name("oldPrice")
        nullableIntAdapter.toJson(writer, value.oldPrice)
        writer.name("autoOrderPrice")
        nullableIntAdapter.toJson(writer, value.autoOrderPrice)
        writer.name("oldAutoOrderPrice")
        nullableIntAdapter.toJson(writer, value.oldAutoOrderPrice)
        writer.name("accentColor")
        nullableStringAdapter.toJson(writer, value.accentColor)
        writer.name("countInCart")
        nullableIntAdapter.toJson(writer, value.countInCart)
        writer.name("cartProductId")
        nullableIntAdapter.toJson(writer, value.cartProductId)
        writer.name("badges")
        badgeListAdapter.toJson(writer, value.badges)
        writer.name("hasFavorites")
        booleanAdapter.toJson(writer, value.hasFavorites)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(")
            append("ProductSuggestionResponse")
            append(')')
        }
}
