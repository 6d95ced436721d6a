/*
 * Reads and writes ProfileResponse JSON through Moshi's streaming API. fromJson collects the five
 * keys into local variables in any order, ignores unknown keys, and builds the object after the
 * closing brace. Only phone must be present and non-null. toJson emits the same five keys in fixed
 * order. It delegates each value to one of three adapters looked up once at construction, and
 * Moshi's adapter for CardInfoResponse handles the nested card info.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileResponse>() {
    /**
     * Position in this list is the index selectName returns, matched by branches 0 to 4 below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name", "lastName", "phone", "email", "cardInfo",
        )

    /**
     * Returns "GeneratedJsonAdapter(ProfileResponse)", exactly 37 characters.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("ProfileResponse").append(')') }

    /**
     * Shared by name, lastName and email.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "phone",
        )

    /**
     * Typed nullable, so fromJson applies no null check to cardInfo.
     */
    private val cardInfoResponseAdapter: JsonAdapter<CardInfoResponse?> =
        moshi.adapter(
            CardInfoResponse::class.java,
            emptySet(),
            "cardInfo",
        )

    override fun fromJson(reader: JsonReader): ProfileResponse {
        var name: String? = null
        var lastName: String? = null
        var phone: String? = null
        var email: String? = null
        var cardInfo: CardInfoResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    name =
                        nullableStringAdapter.fromJson(
                            reader,
                        )

                1 ->
                    lastName =
                        nullableStringAdapter.fromJson(
                            reader,
                        )

                // phone is the only key whose explicit null fails at once with unexpectedNull.
                2 ->
                    phone =
                        stringAdapter.fromJson(
                            reader,
                        )
                            ?: throw Util.unexpectedNull(
                                "phone",
                                "phone",
                                reader,
                            )

                3 ->
                    email =
                        nullableStringAdapter.fromJson(
                            reader,
                        )

                // A null or absent cardInfo simply leaves the field null.
                4 ->
                    cardInfo =
                        cardInfoResponseAdapter.fromJson(
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skip the value too, so the reader is positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"phone":"123"} gives a profile with every other field null; {} fails here
        // because phone was never set.
        return ProfileResponse(
            name = name,
            lastName = lastName,
            phone =
                phone ?: throw Util.missingProperty(
                    "phone",
                    "phone",
                    reader,
                ),
            email = email,
            cardInfo = cardInfo,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ProfileResponse?,
    ) {
        // Null cannot be written directly; wrap the adapter with nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(
            writer,
            value.name,
        )
        writer.name("lastName")
        nullableStringAdapter.toJson(
            writer,
            value.lastName,
        )
        writer.name("phone")
        stringAdapter.toJson(
            writer,
            value.phone,
        )
        writer.name("email")
        nullableStringAdapter.toJson(
            writer,
            value.email,
        )
        writer.name("cardInfo")
        cardInfoResponseAdapter.toJson(
            writer,
            value.cardInfo,
        )
        writer.endObject()
    }
}
