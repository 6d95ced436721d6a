/*
 * Converts between JSON objects and CartProductResponse instances for Moshi. It reads the
 * twenty-six known keys in any order and writes them back in a fixed order. The constructor asks
 * Moshi once for each adapter, and one adapter is shared by every field of the same value type, so
 * id, price, bonuses and availableCount all go through productIdAdapter. fromJson fills local
 * nullable slots while it scans the keys, then checks that each required field was seen before it
 * builds the object. toJson walks the same fields and hands each value to its shared adapter.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.teldevex.petshop.network.models.type.CartProductType

/**
 * Automatically generated class for cart product json adapter.
 */
class CartProductResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CartProductResponse>() {
    /**
     * selectName matches keys against this table, and each name's position is the branch index in
     * fromJson, so "productId" is 0 and "price" is 9. Inserting or reordering a name here shifts
     * every branch after it.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "productId", "type", "canBeEngraved", "engraving", "autoOrderAvailable",
        "autoOrderBonuses", "title", "thumbnails", "id", "price", "bonuses", "variantTitle",
        "availableCount", "brandName", "discount", "variants", "currentVariantId", "oldPrice",
        "autoOrderPrice", "oldAutoOrderPrice", "accentColor", "countInCart", "cartProductId",
        "badges", "hasFavorites", "isChanged"
    )

    /**
     * Primitive Int adapter reused for productId, id, price, bonuses and availableCount, all of
     * which are required integers.
     */
    val productIdAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "productId"
    )

    val typeAdapter: JsonAdapter<CartProductType> = moshi.adapter(
        CartProductType::class.java,
        emptySet(),
        "type"
    )

    /**
     * Boolean adapter shared by canBeEngraved, autoOrderAvailable and hasFavorites, each of which
     * must be present and non-null.
     */
    val canBeEngravedAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "canBeEngraved"
    )

    /**
     * engraving is optional: its value is stored as returned, and an absent key leaves it null.
     */
    val engravingAdapter: JsonAdapter<EngravingResponse?> = moshi.adapter(
        EngravingResponse::class.java,
        emptySet(),
        "engraving"
    )

    /**
     * Boxed Int adapter (javaObjectType), whose values may be null. It is used for every optional
     * integer field: autoOrderBonuses, currentVariantId, oldPrice, autoOrderPrice,
     * oldAutoOrderPrice, countInCart and cartProductId.
     */
    val autoOrderBonusesAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "autoOrderBonuses"
    )

    /**
     * String adapter shared by title, variantTitle and brandName, each of which rejects null
     * during reading.
     */
    val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Built as a parameterized List<String> type so the element type survives erasure when Moshi
     * picks the list adapter.
     */
    val thumbnailsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "thumbnails"
    )

    val discountAdapter: JsonAdapter<ProductDiscountResponse?> = moshi.adapter(
        ProductDiscountResponse::class.java,
        emptySet(),
        "discount"
    )

    /**
     * newParameterizedType lets Moshi resolve the ProductBaseResponse element adapter for the
     * variants list.
     */
    val variantsAdapter: JsonAdapter<List<ProductBaseResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProductBaseResponse::class.java),
        emptySet(),
        "variants"
    )

    /**
     * Nullable String adapter, kept apart from titleAdapter, used only for accentColor, which may
     * be absent or null.
     */
    val accentColorAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "accentColor"
    )

    /**
     * List adapter for badges; a missing key or a null result leaves the field null.
     */
    val badgesAdapter: JsonAdapter<List<PromotionalBadgeResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PromotionalBadgeResponse::class.java),
        emptySet(),
        "badges"
    )

    /**
     * Boxed Boolean adapter for the optional isChanged flag.
     */
    val isChangedAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isChanged"
    )

    /**
     * Reads one JSON object. It throws when a required key is missing or when a required value
     * comes back null, and Util builds the exception from the property name and the reader's
     * state.
     */
    override fun fromJson(reader: JsonReader): CartProductResponse {
        reader.beginObject()
        // Every slot starts null, so after the loop a null required slot means its key never
        // appeared.
        var productId: Int? = null
        var type: CartProductType? = null
        var canBeEngraved: Boolean? = null
        var engraving: EngravingResponse? = null
        var autoOrderAvailable: Boolean? = null
        var autoOrderBonuses: Int? = null
        var title: String? = null
        var thumbnails: List<String>? = null
        var id: Int? = null
        var price: Int? = null
        var bonuses: Int? = null
        var variantTitle: String? = null
        var availableCount: Int? = null
        var brandName: String? = null
        var discount: ProductDiscountResponse? = null
        var variants: List<ProductBaseResponse>? = null
        var currentVariantId: Int? = null
        var oldPrice: Int? = null
        var autoOrderPrice: Int? = null
        var oldAutoOrderPrice: Int? = null
        var accentColor: String? = null
        var countInCart: Int? = null
        var cartProductId: Int? = null
        var badges: List<PromotionalBadgeResponse>? = null
        var hasFavorites: Boolean? = null
        var isChanged: Boolean? = null
        // Keys may arrive in any order; if a key repeats, the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key, in which
            // case the name is not consumed.
            when (reader.selectName(options)) {
                0 -> {
                    // Required field: a null result fails right here, before any later key is
                    // read.
                    productId = productIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productId", "productId", reader)
                }
                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    canBeEngraved = canBeEngravedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("canBeEngraved", "canBeEngraved", reader)
                }
                3 -> {
                    // No null check, because engraving may be null in the finished object.
                    engraving = engravingAdapter.fromJson(reader)
                }
                4 -> {
                    // Reuses the Boolean adapter, while the error message still names
                    // autoOrderAvailable so it points at the right key.
                    autoOrderAvailable = canBeEngravedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("autoOrderAvailable", "autoOrderAvailable", reader)
                }
                5 -> {
                    autoOrderBonuses = autoOrderBonusesAdapter.fromJson(reader)
                }
                6 -> {
                    title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                7 -> {
                    thumbnails = thumbnailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thumbnails", "thumbnails", reader)
                }
                8 -> {
                    id = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                9 -> {
                    price = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                }
                10 -> {
                    bonuses = productIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bonuses", "bonuses", reader)
                }
                11 -> {
                    variantTitle = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("variantTitle", "variantTitle", reader)
                }
                12 -> {
                    availableCount = productIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("availableCount", "availableCount", reader)
                }
                13 -> {
                    brandName = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("brandName", "brandName", reader)
                }
                14 -> {
                    discount = discountAdapter.fromJson(reader)
                }
                15 -> {
                    variants = variantsAdapter.fromJson(reader)
                }
                16 -> {
                    // From here through cartProductId the integer fields use the boxed adapter, so
                    // a JSON null is stored as null instead of failing.
                    currentVariantId = autoOrderBonusesAdapter.fromJson(reader)
                }

                17 -> {
                    oldPrice = autoOrderBonusesAdapter.fromJson(reader)
                }
                18 -> {
                    autoOrderPrice = autoOrderBonusesAdapter.fromJson(reader)
                }
                19 -> {
                    oldAutoOrderPrice = autoOrderBonusesAdapter.fromJson(reader)
                }
                20 -> {
                    accentColor = accentColorAdapter.fromJson(reader)
                }
                21 -> {
                    countInCart = autoOrderBonusesAdapter.fromJson(reader)
                }
                22 -> {
                    cartProductId = autoOrderBonusesAdapter.fromJson(reader)
                }
                23 -> {
                    badges = badgesAdapter.fromJson(reader)
                }
                24 -> {
                    hasFavorites = canBeEngravedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasFavorites", "hasFavorites", reader)
                }
                25 -> {
                    isChanged = isChangedAdapter.fromJson(reader)
                }
                -1 -> {
                    // For an unknown key both the name and its value must be skipped; otherwise
                    // the next selectName would land on the value instead of a name. For example,
                    // "extra":[1,2] is passed over as a whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before validation, so the reader has consumed all of it even when a
        // missing-property exception follows.
        reader.endObject()
        // Thirteen fields are checked here; the other thirteen are optional and pass through as
        // null when absent.
        if (productId == null) {
            throw Util.missingProperty("productId", "productId", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (canBeEngraved == null) {
            throw Util.missingProperty("canBeEngraved", "canBeEngraved", reader)
        }
        if (autoOrderAvailable == null) {
            throw Util.missingProperty("autoOrderAvailable", "autoOrderAvailable", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (thumbnails == null) {
            throw Util.missingProperty("thumbnails", "thumbnails", reader)
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (price == null) {
            throw Util.missingProperty("price", "price", reader)
        }
        if (bonuses == null) {
            throw Util.missingProperty("bonuses", "bonuses", reader)
        }
        if (variantTitle == null) {
            throw Util.missingProperty("variantTitle", "variantTitle", reader)
        }
        if (availableCount == null) {
            throw Util.missingProperty("availableCount", "availableCount", reader)
        }
        if (brandName == null) {
            throw Util.missingProperty("brandName", "brandName", reader)
        }
        if (hasFavorites == null) {
            throw Util.missingProperty("hasFavorites", "hasFavorites", reader)
        }
        // After the checks the required locals are smart-cast to non-null, so the constructor
        // receives plain values.
        return CartProductResponse(
            productId = productId,
            type = type,
            canBeEngraved = canBeEngraved,
            engraving = engraving,
            autoOrderAvailable = autoOrderAvailable,
            autoOrderBonuses = autoOrderBonuses,
            title = title,
            thumbnails = thumbnails,
            id = id,
            price = price,
            bonuses = bonuses,
            variantTitle = variantTitle,
            availableCount = availableCount,
            brandName = brandName,
            discount = discount,
            variants = variants,
            currentVariantId = currentVariantId,
            oldPrice = oldPrice,
            autoOrderPrice = autoOrderPrice,
            oldAutoOrderPrice = oldAutoOrderPrice,
            accentColor = accentColor,
            countInCart = countInCart,
            cartProductId = cartProductId,
            badges = badges,
            hasFavorites = hasFavorites,
            isChanged = isChanged
        )
    }

    /**
     * Writes every field under the same key names that fromJson reads. A null top-level value is
     * refused, and callers that need null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CartProductResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is followed by its value through the same adapter used for reading; whether a
        // null optional field appears in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("productId")
        productIdAdapter.toJson(writer, value.productId)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("canBeEngraved")
        canBeEngravedAdapter.toJson(writer, value.canBeEngraved)
        writer.name("engraving")
        engravingAdapter.toJson(writer, value.engraving)
        writer.name("autoOrderAvailable")
        canBeEngravedAdapter.toJson(writer, value.autoOrderAvailable)
        writer.name("autoOrderBonuses")
        autoOrderBonusesAdapter.toJson(writer, value.autoOrderBonuses)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("thumbnails")
        thumbnailsAdapter.toJson(writer, value.thumbnails)
        writer.name("id")
        productIdAdapter.toJson(writer, value.id)
        writer.name("price")
        productIdAdapter.toJson(writer, value.price)
        writer.name("bonuses")
        productIdAdapter.toJson(writer, value.bonuses)
        writer.name("variantTitle")
        titleAdapter.toJson(writer, value.variantTitle)
        writer.name("availableCount")
        productIdAdapter.toJson(writer, value.availableCount)
        writer.name("brandName")
        titleAdapter.toJson(writer, value.brandName)
        writer.name("discount")
        discountAdapter.toJson(writer, value.discount)
        writer.name("variants")
        variantsAdapter.toJson(writer, value.variants)
        writer.name("currentVariantId")
        autoOrderBonusesAdapter.toJson(writer, value.currentVariantId)
        writer.name("oldPrice")
        autoOrderBonusesAdapter.toJson(writer, value.oldPrice)
        writer.name("autoOrderPrice")
        autoOrderBonusesAdapter.toJson(writer, value.autoOrderPrice)
        writer.name("oldAutoOrderPrice")
        autoOrderBonusesAdapter.toJson(writer, value.oldAutoOrderPrice)
        writer.name("accentColor")
        accentColorAdapter.toJson(writer, value.accentColor)
        writer.name("countInCart")
        autoOrderBonusesAdapter.toJson(writer, value.countInCart)
        writer.name("cartProductId")
        autoOrderBonusesAdapter.toJson(writer, value.cartProductId)
        writer.name("badges")
        badgesAdapter.toJson(writer, value.badges)
        writer.name("hasFavorites")
        canBeEngravedAdapter.toJson(writer, value.hasFavorites)
        writer.name("isChanged")
        isChangedAdapter.toJson(writer, value.isChanged)
        writer.endObject()
    }

    /**
     * Fixed label returned when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CartProductResponse)"
    }
}
