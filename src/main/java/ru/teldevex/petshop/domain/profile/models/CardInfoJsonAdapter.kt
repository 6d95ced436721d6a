/*
 * Converts CardInfo to and from a JSON object with four keys. All four keys are always written in
 * the same order, and null fields are passed to the shared adapters as null. When reading, keys
 * may arrive in any order and unknown keys are skipped. Any absent key leaves its field null, so
 * an empty object yields a CardInfo with all fields null.
 */
package ru.teldevex.petshop.domain.profile.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CardInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardInfo>() {
    private val options = JsonReader.Options.of("cardNumber", "bonuses", "savedUp", "cardStatus")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "cardNumber")

    /**
     * The boxed Integer type lets this adapter carry null, and the same instance serves both
     * bonuses and savedUp.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(), "bonuses")

    override fun toString(): String = "GeneratedJsonAdapter(CardInfo)"
    override fun toJson(writer: JsonWriter, value_: CardInfo?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.name("bonuses")
        integerAdapter.toJson(writer, value_.bonuses)
        writer.name("savedUp")
        integerAdapter.toJson(writer, value_.savedUp)
        writer.name("cardStatus")
        stringAdapter.toJson(writer, value_.cardStatus)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CardInfo {
        reader.beginObject()

        var cardNumber: String? = null
        var bonuses: Int? = null
        var savedUp: Int? = null
        var cardStatus: String? = null

        while (reader.hasNext()) {
            // Indexes follow the order of options, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> cardNumber = stringAdapter.fromJson(reader)
                1 -> bonuses = integerAdapter.fromJson(reader)
                2 -> savedUp = integerAdapter.fromJson(reader)
                3 -> cardStatus = stringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return CardInfo(
            cardNumber,
            bonuses,
            savedUp,
            cardStatus
        )
    }
}
