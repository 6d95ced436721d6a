/*
 * Tests run the JSON adapters of ProductBaseResponse and PayResultResponse. One test parses a
 * product holding nulls, arrays and an unknown nested object, then round-trips it. Another checks
 * the exception messages for a missing and for a null required field. The third goes through the
 * app's Moshi to map an enum from and to its server string.
 */
package ru.teldevex.petshop.network.models.response

import app.di4.AdapterFactoryProvider
import app.di4.AppModule
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import ru.teldevex.petshop.network.models.type.PayResultType

/** The generated adapters, found by Moshi through @JsonClass, read, write and reject the server's JSON. */
class ProductBaseResponseJsonAdapterTest {

    /**
     * A plain Moshi with no added factories, so the product tests rely only on the class's own
     * adapter.
     */
    private val adapter = Moshi.Builder().build().adapter(ProductBaseResponse::class.java)

    @Test
    fun readsKnownKeysSkipsUnknownOnesAndWritesBackTheSameProduct() {
        val product = adapter.fromJson(
            """{"id":7,"price":990,"oldPrice":null,"bonuses":10,"availableCount":3,"brandName":"Monge",""" +
                """"thumbnails":["a.png"],"extra":{"nested":[1,2]},"hasFavorites":true}"""
        )!!

        assertEquals(7, product.id)
        assertEquals("Monge", product.brandName)
        assertEquals(listOf("a.png"), product.thumbnails)
        assertNull(product.oldPrice)
        // Writing the product and reading it back gives an object equal by the class's equals, so
        // nothing is lost on the way out.
        assertEquals(product, adapter.fromJson(adapter.toJson(product)))
    }

    @Test
    fun aMissingOrNullRequiredFieldIsRejectedNamingIt() {
        val missing = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"id":7,"price":990,"bonuses":10,"availableCount":3}""")
        }
        // The message names the field and the path "$" of the object it was missing from.
        assertEquals("Required value 'brandName' missing at $", missing.message)

        val nulled = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"id":7,"price":990,"bonuses":10,"availableCount":3,"brandName":null}""")
        }
        assertEquals("Non-null value 'brandName' was null at $.brandName", nulled.message)
    }

    @Test
    fun enumsGoThroughTheAppsMoshiByTheirServerValuesAndAnUnknownOneIsRejected() {
        // The app's Moshi, taken from AdapterFactoryProvider over AppModule, carries the adapters
        // for the server's enum strings.
        val moshi = AdapterFactoryProvider(AppModule()).get() as Moshi
        val payResult = moshi.adapter(PayResultResponse::class.java)

        val paid = payResult.fromJson("""{"resultType":"process","order":null}""")!!
        assertEquals(PayResultType.PROCESS, paid.resultType)
        // The null order is left out on output, so only resultType is written.
        assertEquals("""{"resultType":"process"}""", payResult.toJson(paid))

        val unknown = assertThrows(JsonDataException::class.java) { payResult.fromJson("""{"resultType":"refunded"}""") }
        // An unknown string reads as null, which the non-null property then rejects, so the
        // message speaks of null rather than of an unknown value.
        assertEquals("Non-null value 'resultType' was null at $.resultType", unknown.message)
    }
}
