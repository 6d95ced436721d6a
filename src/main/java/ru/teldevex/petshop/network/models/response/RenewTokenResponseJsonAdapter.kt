/*
 * Maps RenewTokenResponse to and from a JSON object holding two nested token objects. fromJson
 * reads accessToken and refreshToken in any order through one TokenResponse adapter. A JSON null
 * for either throws as soon as it is read, and an absent key throws after the object is closed.
 * toJson writes accessToken, then refreshToken, delegating the inner token format to the same
 * adapter.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

class RenewTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RenewTokenResponse>() {
    /**
     * The order fixes the indices: 0 for accessToken and 1 for refreshToken.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken")

    /**
     * One adapter from moshi decodes and encodes both nested tokens; the name argument refers to
     * accessToken only.
     */
    private val tokenResponseAdapter: JsonAdapter<TokenResponse> = moshi.adapter(
        TokenResponse::class.java,
        emptySet(),
        "accessToken"
    )

    override fun fromJson(reader: JsonReader): RenewTokenResponse {
        var accessToken: TokenResponse? = null
        var refreshToken: TokenResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"accessToken": {...}, "refreshToken": null}, index 0 parses the access token,
            // then index 1 throws an unexpected-null error for refreshToken.
            when (reader.selectName(options)) {
                0 -> accessToken = tokenResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accessToken",
                    "accessToken",
                    reader
                )
                1 -> refreshToken = tokenResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "refreshToken",
                    "refreshToken",
                    reader
                )
                -1 -> {
                    // An unknown name stays unread after selectName, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here, with accessToken checked before refreshToken.
        return RenewTokenResponse(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader)
        )
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("RenewTokenResponse").append(')')
    }

    override fun toJson(writer: JsonWriter, value: RenewTokenResponse?) {
        // A null response is rejected; wrapping the adapter with nullSafe() is needed to write
        // JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        tokenResponseAdapter.toJson(writer, value.accessToken)
        writer.name("refreshToken")
        tokenResponseAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }
}
