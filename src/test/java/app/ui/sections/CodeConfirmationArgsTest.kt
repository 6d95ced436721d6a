/*
 * Checks that displayAddress strips a phone number down to its digits, keeps an e-mail as typed,
 * and survives a parcel round trip through CREATOR.
 */
package app.ui.sections

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.network.models.type.CodeConfirmationType

/** The code screen shows a phone without its mask and an e-mail as typed, and its arguments survive a parcel. */
@RunWith(RobolectricTestRunner::class)
class CodeConfirmationArgsTest {

    @Test
    fun phoneLosesItsMaskEmailStaysAndArgsRoundTripThroughAParcel() {
        // "+7 (999) 123-45-67" becomes "79991234567": the plus, spaces, brackets and dashes are
        // dropped and the digits keep their order.
        val phone = CodeConfirmationArgs("+7 (999) 123-45-67", 4, CodeDestinationType.PHONE, ConfirmationType.REGISTRATION, CodeConfirmationType.values().first())
        assertEquals("79991234567", phone.displayAddress)
        assertEquals("a.b@example.org", CodeConfirmationArgs("a.b@example.org", 4, CodeDestinationType.EMAIL, ConfirmationType.PASSWORD_UPDATE, CodeConfirmationType.values().first()).displayAddress)

        val parcel = Parcel.obtain()
        phone.writeToParcel(parcel, 0)
        // The position is rewound to 0, so createFromParcel reads from the start of what was
        // written.
        parcel.setDataPosition(0)
        val back = CodeConfirmationArgs.CREATOR.createFromParcel(parcel)
        assertEquals(ConfirmationType.REGISTRATION, back.authorizationScenarioType)
        // The restored arguments give the same display address as the originals.
        assertEquals(phone.displayAddress, back.displayAddress)
    }
}
