/*
 * Converts between a JSON object and LocationDetailsResponse, reading and writing eleven named
 * keys. Three delegate adapters are obtained from the Moshi instance once, at construction, and
 * each does the per-value work for a group of keys: a nullable String adapter for postalCode and
 * country, a LocationPartResponse adapter for the eight address-part keys, and a
 * LocationGeoResponse adapter for geo. Every property is nullable, so reading never fails because
 * a key is absent or null; such keys just leave their local at null.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LocationDetailsResponse>() {

    /**
     * The position of each name here is the number selectName returns in fromJson; for example
     * "city" is at index 4 and lands in branch 4. Reordering these names without reordering the
     * when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "postalCode", "country", "region", "area", "city", "settlement", "street", "house", "block",
            "flat", "geo"
    )

    private val postalCodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "postalCode")

    /**
     * One adapter serves all eight keys from region through flat, because each of them holds the
     * same LocationPartResponse object shape.
     */
    private val regionAdapter: JsonAdapter<LocationPartResponse?> = moshi.adapter(LocationPartResponse::class.java,
            emptySet(), "region")

    private val geoAdapter: JsonAdapter<LocationGeoResponse?> = moshi.adapter(LocationGeoResponse::class.java,
            emptySet(), "geo")

    /**
     * Each local starts at null and is set when its key is read. If a key occurs twice, the later
     * value wins. An empty object {} yields a response whose eleven fields are all null.
     */
    override fun fromJson(reader: JsonReader): LocationDetailsResponse? {
        var postalCode: String? = null
        var country: String? = null
        var region: LocationPartResponse? = null
        var area: LocationPartResponse? = null
        var city: LocationPartResponse? = null
        var settlement: LocationPartResponse? = null
        var street: LocationPartResponse? = null
        var house: LocationPartResponse? = null
        var block: LocationPartResponse? = null
        var flat: LocationPartResponse? = null
        var geo: LocationGeoResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for any other
            // key.
            when (reader.selectName(options)) {
                0 -> postalCode = postalCodeAdapter.fromJson(reader)
                1 -> country = postalCodeAdapter.fromJson(reader)
                2 -> region = regionAdapter.fromJson(reader)
                3 -> area = regionAdapter.fromJson(reader)
                4 -> city = regionAdapter.fromJson(reader)
                5 -> settlement = regionAdapter.fromJson(reader)
                6 -> street = regionAdapter.fromJson(reader)
                7 -> house = regionAdapter.fromJson(reader)
                8 -> block = regionAdapter.fromJson(reader)
                9 -> flat = regionAdapter.fromJson(reader)
                10 -> geo = geoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the caller's reader is positioned just after this object.
        reader.endObject()
        return LocationDetailsResponse(postalCode, country, region, area, city, settlement, street, house, block, flat,
                geo)
    }

    /**
     * Always writes all eleven names in a fixed order. A null field goes out as a JSON null, and
     * the writer's serializeNulls setting decides whether that pair is kept. A null value_ itself
     * is rejected; writing a nullable value goes through nullSafe() instead.
     */
    override fun toJson(writer: JsonWriter, value_: LocationDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("postalCode")
        postalCodeAdapter.toJson(writer, value_.postalCode)
        writer.name("country")
        postalCodeAdapter.toJson(writer, value_.country)
        writer.name("region")
        regionAdapter.toJson(writer, value_.region)
        writer.name("area")
        regionAdapter.toJson(writer, value_.area)
        writer.name("city")
        regionAdapter.toJson(writer, value_.city)
        writer.name("settlement")
        regionAdapter.toJson(writer, value_.settlement)
        writer.name("street")
        regionAdapter.toJson(writer, value_.street)
        writer.name("house")
        regionAdapter.toJson(writer, value_.house)
        writer.name("block")
        regionAdapter.toJson(writer, value_.block)
        writer.name("flat")
        regionAdapter.toJson(writer, value_.flat)
        writer.name("geo")
        geoAdapter.toJson(writer, value_.geo)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 45 is the exact length of the result: "GeneratedJsonAdapter(" has 21
        // characters, "LocationDetailsResponse" has 23, and ")" has 1.
        return StringBuilder(45).apply { append("GeneratedJsonAdapter(").append("LocationDetailsResponse").append(')') }.toString()
    }
}
