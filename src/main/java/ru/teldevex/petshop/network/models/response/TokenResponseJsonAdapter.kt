/*
 * Converts a TokenResponse to and from JSON with Moshi. All three keys are strings handled by one
 * shared adapter, and each key must be present and not null. On output the keys are written in the
 * order name, value, expiration.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "expiration")

    /**
     * This single adapter decodes and encodes all three fields, even though it was looked up under
     * the name name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "name")

    override fun fromJson(reader: JsonReader): TokenResponse {
        var nameValue: String? = null
        var valueValue: String? = null
        var expirationValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values, and a repeated key overwrites its
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> nameValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // Errors for this key report the property as value__ and the JSON key as value.
                1 -> valueValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                2 -> expirationValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiration", "expiration", reader)
            }
        }
        reader.endObject()
        // Any variable still null here means its key never appeared, so missingProperty is thrown
        // instead of building a token.
        return TokenResponse(
            name = nameValue ?: throw Util.missingProperty("name", "name", reader),
            value = valueValue ?: throw Util.missingProperty("value__", "value", reader),
            expiration = expirationValue ?: throw Util.missingProperty("expiration", "expiration", reader)
        )
    }

    /**
     * A null TokenResponse cannot be written by this adapter and throws; a caller must wrap the
     * adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value: TokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("expiration")
        stringAdapter.toJson(writer, value.expiration)
        writer.endObject()
    }

    /**
     * The capacity of 35 is 21 for the prefix, 13 for "TokenResponse" and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TokenResponse").append(')')
    }
}
