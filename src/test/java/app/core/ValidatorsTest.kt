/*
 * Checks the Validators phone, e-mail, name and login-masking rules against sample inputs.
 */
package app.core

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The input rules login (the phone enables "get code"; the code screen masks the login), registration (e-mail)
 * and the recipient sheet rest on.
 */
@RunWith(RobolectricTestRunner::class)
class ValidatorsTest {

    @Test
    fun aPhoneIsSevenAndTenDigitsOnceItsMarksAreDropped() {
        // Only the +7 form with ten digits passes; the 8 prefix, a missing digit, a blank string
        // and null fail.
        val phones = listOf("+7 (900) 123-45-67", "8 (900) 123-45-67", "+7 (900) 123-45-6", " ", null)
        assertEquals(listOf(true, false, false, false, false), phones.map(Validators::isValidPhone))
        // Normalizing keeps only the digits.
        assertEquals("79001234567", Validators.normalizePhone("+7 (900) 123-45-67"))
    }

    @Test
    fun anEmailIsOptionalButMustBeWellFormedAndOnlyPhonesAreMasked() {
        // Empty passes and surrounding spaces are accepted; an address with no dot after @ fails.
        assertEquals(listOf(true, true, false), listOf("", " pet@shop.ru ", "pet@shop").map(Validators::isValidEmail))
        // A phone keeps its first three characters followed by asterisks; an e-mail comes back
        // unchanged.
        assertEquals(listOf("+79***", "pet@shop.ru"), listOf("+79001234567", "pet@shop.ru").map(Validators::maskLogin))
    }

    @Test
    fun aNameIsOnlyLettersAndHyphensSoDigitsOrMarksFailIt() {
        // Cyrillic with a hyphen and a name inside spaces pass.
        assertEquals(listOf(true, true, false, false), listOf("Анна-Мария", " Ann ", "Anna1", "Ann!").map(Validators::isValidName))
    }
}
