/*
 * Converts between JSON objects and CartReceiptResponse for Moshi using two shared adapters, one
 * for required primitive Ints and one for optional boxed Ints. fromJson collects the ten known
 * keys into nullable locals and skips unknown keys. It then requires productsCount, totalWeight,
 * preliminaryPrice and totalPrice before building the object. toJson writes all ten keys in
 * declaration order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Automatically generated class for cart receipt json adapter.
 */
class CartReceiptResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CartReceiptResponse>() {
    /**
     * Each name's position is its branch number in fromJson, e.g. "totalPrice" is 8 and
     * "promocodeDiscount" is 9.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "productsCount", "totalWeight", "preliminaryPrice", "promotionsDiscount",
        "autoOrderDiscount", "usedBonuses", "debitedBonuses", "debitedBonusesAutoOrder", "totalPrice",
        "promocodeDiscount"
    )

    /**
     * Primitive Int adapter shared by the four required fields: productsCount, totalWeight,
     * preliminaryPrice and totalPrice.
     */
    val productsCountAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "productsCount"
    )

    /**
     * Boxed Int adapter shared by the six optional discount and bonus fields, so a null value is
     * kept rather than rejected.
     */
    val promotionsDiscountAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "promotionsDiscount"
    )

    /**
     * Builds a receipt from one JSON object. It fails when a required key is absent or null and
     * leaves absent optional keys as null.
     */
    override fun fromJson(reader: JsonReader): CartReceiptResponse {
        reader.beginObject()
        var productsCount: Int? = null
        var totalWeight: Int? = null
        var preliminaryPrice: Int? = null
        var promotionsDiscount: Int? = null
        var autoOrderDiscount: Int? = null
        var usedBonuses: Int? = null
        var debitedBonuses: Int? = null
        var debitedBonusesAutoOrder: Int? = null
        var totalPrice: Int? = null
        var promocodeDiscount: Int? = null
        // Keys are accepted in any order, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null required value throws immediately, naming the field in the error.
                    productsCount = productsCountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productsCount", "productsCount", reader)
                }
                1 -> {
                    totalWeight = productsCountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalWeight", "totalWeight", reader)
                }
                2 -> {
                    preliminaryPrice = productsCountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("preliminaryPrice", "preliminaryPrice", reader)
                }
                3 -> {
                    // Optional value stored as read, so a JSON null and a missing key both end up
                    // null.
                    promotionsDiscount = promotionsDiscountAdapter.fromJson(reader)
                }
                4 -> {
                    autoOrderDiscount = promotionsDiscountAdapter.fromJson(reader)
                }
                5 -> {
                    usedBonuses = promotionsDiscountAdapter.fromJson(reader)
                }
                6 -> {
                    debitedBonuses = promotionsDiscountAdapter.fromJson(reader)
                }
                7 -> {
                    debitedBonusesAutoOrder = promotionsDiscountAdapter.fromJson(reader)
                }
                8 -> {
                    totalPrice = productsCountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalPrice", "totalPrice", reader)
                }
                9 -> {
                    promocodeDiscount = promotionsDiscountAdapter.fromJson(reader)
                }

                -1 -> {
                    // An unknown name must be skipped together with its value so the reader is
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before validation, so the reader has moved past it when a
        // missing-property error is thrown.
        reader.endObject()
        // Only the four non-null fields need this check; for example, a body without totalPrice
        // fails at that check even if every other key is present.
        if (productsCount == null) {
            throw Util.missingProperty("productsCount", "productsCount", reader)
        }
        if (totalWeight == null) {
            throw Util.missingProperty("totalWeight", "totalWeight", reader)
        }
        if (preliminaryPrice == null) {
            throw Util.missingProperty("preliminaryPrice", "preliminaryPrice", reader)
        }
        if (totalPrice == null) {
            throw Util.missingProperty("totalPrice", "totalPrice", reader)
        }
        return CartReceiptResponse(
            productsCount = productsCount,
            totalWeight = totalWeight,
            preliminaryPrice = preliminaryPrice,
            promotionsDiscount = promotionsDiscount,
            autoOrderDiscount = autoOrderDiscount,
            usedBonuses = usedBonuses,
            debitedBonuses = debitedBonuses,
            debitedBonusesAutoOrder = debitedBonusesAutoOrder,
            totalPrice = totalPrice,
            promocodeDiscount = promocodeDiscount
        )
    }

    /**
     * Serializes every field, the required ones through the primitive adapter and the optional
     * ones through the boxed adapter. A null receipt itself is rejected.
     */
    override fun toJson(writer: JsonWriter, value: CartReceiptResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productsCount")
        productsCountAdapter.toJson(writer, value.productsCount)
        writer.name("totalWeight")
        productsCountAdapter.toJson(writer, value.totalWeight)
        writer.name("preliminaryPrice")
        productsCountAdapter.toJson(writer, value.preliminaryPrice)
        writer.name("promotionsDiscount")
        promotionsDiscountAdapter.toJson(writer, value.promotionsDiscount)
        writer.name("autoOrderDiscount")
        promotionsDiscountAdapter.toJson(writer, value.autoOrderDiscount)
        writer.name("usedBonuses")
        promotionsDiscountAdapter.toJson(writer, value.usedBonuses)
        writer.name("debitedBonuses")
        promotionsDiscountAdapter.toJson(writer, value.debitedBonuses)
        writer.name("debitedBonusesAutoOrder")
        promotionsDiscountAdapter.toJson(writer, value.debitedBonusesAutoOrder)
        writer.name("totalPrice")
        productsCountAdapter.toJson(writer, value.totalPrice)
        writer.name("promocodeDiscount")
        promotionsDiscountAdapter.toJson(writer, value.promocodeDiscount)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CartReceiptResponse)"
    }
}
