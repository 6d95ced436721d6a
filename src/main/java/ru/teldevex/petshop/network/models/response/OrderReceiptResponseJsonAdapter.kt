/*
 * Reads and writes the JSON object for an order receipt, which has twelve integer properties.
 * fromJson walks the object's keys once and matches each against the options table by index. It
 * decodes every value with one of two shared Int adapters, then checks that the five required
 * totals arrived before it builds OrderReceiptResponse. toJson writes the same twelve keys in a
 * fixed order through the same two adapters. Each key's position in options must stay in step with
 * the branches of fromJson's when.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderReceiptResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderReceiptResponse>() {

    /**
     * selectName returns the position of the matched key, so 0 is deliveryCost and 11 is
     * promocodeDiscount. Inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deliveryCost", "discountPrice", "productsCount",
        "totalWeight", "preliminaryPrice", "totalPrice",
        "promotionsDiscount", "autoOrderDiscount", "usedBonuses", "debitedBonuses",
        "debitedBonusesAutoOrder", "promocodeDiscount"
    )

    /**
     * Shared by all seven optional properties. The boxed Integer type lets a JSON null come back
     * as null instead of failing.
     */
    private val deliveryCostAdapter: JsonAdapter<Int?> = moshi
        .adapter(Int::class.javaObjectType, emptySet(), "deliveryCost")

    /**
     * Shared by the five required properties: discountPrice, productsCount, totalWeight,
     * preliminaryPrice and totalPrice. The callers turn a null result into an error.
     */
    private val discountPriceAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "discountPrice")

    override fun toString(): String = "GeneratedJsonAdapter(OrderReceiptResponse)"

    override fun fromJson(reader: JsonReader): OrderReceiptResponse {
        reader.beginObject()
        // Every local starts as null, so after the loop null means the key never appeared. For
        // required fields, the checks after endObject test exactly that.
        var deliveryCost: Int? = null
        var discountPrice: Int? = null
        var productsCount: Int? = null
        var totalWeight: Int? = null
        var preliminaryPrice: Int? = null
        var totalPrice: Int? = null
        var promotionsDiscount: Int? = null
        var autoOrderDiscount: Int? = null
        var usedBonuses: Int? = null
        var debitedBonuses: Int? = null
        var debitedBonusesAutoOrder: Int? = null
        var promocodeDiscount: Int? = null
        // Keys may arrive in any order. A key given twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName did not consume an unknown name, so both the name and its whole
                    // value are skipped, including any nested arrays or objects.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> deliveryCost = deliveryCostAdapter.fromJson(reader)
                1 -> {
                    // An explicit null fails here at once, naming the property and the reader's
                    // path. For example, {"discountPrice": null} fails here, while {} fails later
                    // at missingProperty.
                    discountPrice = discountPriceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("discountPrice", "discountPrice", reader)
                }
                2 -> {
                    productsCount = discountPriceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productsCount", "productsCount", reader)
                }
                3 -> {
                    totalWeight = discountPriceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalWeight", "totalWeight", reader)
                }
                4 -> {
                    preliminaryPrice = discountPriceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("preliminaryPrice", "preliminaryPrice", reader)
                }
                5 -> {
                    totalPrice = discountPriceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalPrice", "totalPrice", reader)
                }
                6 -> promotionsDiscount = deliveryCostAdapter.fromJson(reader)
                7 -> autoOrderDiscount = deliveryCostAdapter.fromJson(reader)
                8 -> usedBonuses = deliveryCostAdapter.fromJson(reader)
                9 -> debitedBonuses = deliveryCostAdapter.fromJson(reader)
                10 -> debitedBonusesAutoOrder = deliveryCostAdapter.fromJson(reader)
                11 -> promocodeDiscount = deliveryCostAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Runs only after the whole object is read. Example: an object with every key except
        // totalPrice passes the first four checks and throws missingProperty for totalPrice.
        if (discountPrice == null) throw Util.missingProperty("discountPrice", "discountPrice", reader)
        if (productsCount == null) throw Util.missingProperty("productsCount", "productsCount", reader)
        if (totalWeight == null) throw Util.missingProperty("totalWeight", "totalWeight", reader)
        if (preliminaryPrice == null) throw Util.missingProperty("preliminaryPrice", "preliminaryPrice", reader)
        if (totalPrice == null) throw Util.missingProperty("totalPrice", "totalPrice", reader)

        return OrderReceiptResponse(
            deliveryCost,
            discountPrice,
            productsCount,
            totalWeight,
            preliminaryPrice,
            totalPrice,
            promotionsDiscount,
            autoOrderDiscount,
            usedBonuses,
            debitedBonuses,
            debitedBonusesAutoOrder,
            promocodeDiscount
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderReceiptResponse?) {
        // A null receipt is rejected; callers that need null support wrap this adapter with
        // nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written, optional ones included. For a null value, whether the key stays in
        // the output depends on the writer's serializeNulls setting.
        writer.name("deliveryCost")
        deliveryCostAdapter.toJson(writer, value.deliveryCost)
        writer.name("discountPrice")
        discountPriceAdapter.toJson(writer, value.discountPrice)
        writer.name("productsCount")
        discountPriceAdapter.toJson(writer, value.productsCount)
        writer.name("totalWeight")
        discountPriceAdapter.toJson(writer, value.totalWeight)
        writer.name("preliminaryPrice")
        discountPriceAdapter.toJson(writer, value.preliminaryPrice)
        writer.name("totalPrice")
        discountPriceAdapter.toJson(writer, value.totalPrice)
        writer.name("promotionsDiscount")
        deliveryCostAdapter.toJson(writer, value.promotionsDiscount)
        writer.name("autoOrderDiscount")
        deliveryCostAdapter.toJson(writer, value.autoOrderDiscount)
        writer.name("usedBonuses")
        deliveryCostAdapter.toJson(writer, value.usedBonuses)
        writer.name("debitedBonuses")
        deliveryCostAdapter.toJson(writer, value.debitedBonuses)
        writer.name("debitedBonusesAutoOrder")
        deliveryCostAdapter.toJson(writer, value.debitedBonusesAutoOrder)
        writer.name("promocodeDiscount")
        deliveryCostAdapter.toJson(writer, value.promocodeDiscount)
        writer.endObject()
    }

}
