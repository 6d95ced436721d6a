/*
 * Checks StringResources joining, price and phone formatting.
 */
package app.base.viewmodel

import org.junit.Assert.assertEquals
import org.junit.Test

class StringResourcesTest {

    @Test
    fun joinsSkipMissingPartsAndFormatsKeepOtherInput() {
        // joinWith drops both the null and the blank part, while joinNonNull keeps empty strings.
        assertEquals("ул. Ленина, 5", StringResources.joinWith(", ", "ул. Ленина", null, " ", "5"))
        assertEquals("3, , 12", StringResources.joinNonNull(", ", "3", "", null, "12"))
        assertEquals("12 345", StringResources.formatPrice(12345))
        assertEquals("+7 (912) 345-67-89", StringResources.formatPhone("89123456789"))
        assertEquals("12345", StringResources.formatPhone("12345"))
    }
}
