/*
 * Converts ProfileInfo to and from a JSON object. The four string fields share one string adapter,
 * and the nested cardInfo object is handled by whatever CardInfo adapter the supplied Moshi
 * resolves. Writing always emits all five keys in a fixed order. Reading takes keys in any order,
 * skips unknown ones and leaves any absent field null, so no key is required.
 */
package ru.teldevex.petshop.domain.profile.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileInfo>() {
    private val options = JsonReader.Options.of("name", "lastName", "phone", "email", "cardInfo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "name")

    /**
     * This delegate reads and writes the nested card JSON entirely, so changes to the card format
     * belong in the resolved CardInfo adapter, not here.
     */
    private val cardInfoAdapter: JsonAdapter<CardInfo> = moshi.adapter(CardInfo::class.java, setOf(), "cardInfo")

    override fun toString(): String = "GeneratedJsonAdapter(ProfileInfo)"
    override fun toJson(writer: JsonWriter, value_: ProfileInfo?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("cardInfo")
        cardInfoAdapter.toJson(writer, value_.cardInfo)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ProfileInfo {
        reader.beginObject()

        var name: String? = null
        var lastName: String? = null
        var phone: String? = null
        var email: String? = null
        var cardInfo: CardInfo? = null

        while (reader.hasNext()) {
            // Index 4 must stay aligned with the fifth name in options, and a duplicated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> lastName = stringAdapter.fromJson(reader)
                2 -> phone = stringAdapter.fromJson(reader)
                3 -> email = stringAdapter.fromJson(reader)
                4 -> cardInfo = cardInfoAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return ProfileInfo(
            name,
            lastName,
            phone,
            email,
            cardInfo
        )
    }
}
