/*
 * Checks the bonus card dialog in two ways. The first test builds the dialog alone on a bare
 * FragmentActivity and resolves the app component through OwnerResolver before the dialog exists.
 * It then reads the bonus text, the code bitmap's shape and the icon's visibility, first as a
 * barcode and again after the toggle button's click. The second test calls BarcodeRenderer
 * directly and checks the sizes and edge pixels of its bitmaps.
 */
package loyalty

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.barcode2.BarcodeRenderer
import app.di5.ApplicationComponentImpl
import app.lifecycle.OwnerResolver
import app.ui.util.putParcelableArgument
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.button.MaterialButton
import crashreport.cache.TypeKeyed
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The bonus card dialog, opened the way the More screen opens it, on the app's root component. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyCardsDialogTest {

    /**
     * Builds a new ApplicationComponentImpl on the test application context each time compute
     * runs.
     */
    private object AppOwner : TypeKeyed<Any> {
        override fun compute(): Any = ApplicationComponentImpl(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun theCardShowsAsBarcodeThenTheButtonTurnsItIntoAQrCode() {
        // App activates AppMetrica at start (the presenter logs each tap); here with sending off.
        AppMetrica.activate(ApplicationProvider.getApplicationContext(), AppMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").withDataSendingEnabled(false).build())
        OwnerResolver.resolve(AppOwner)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Passes the card number and 12345 bonuses under the key "SAVED_STATE"; those bonuses must
        // show as "12 345", grouped by thousands.
        val dialog = LoyaltyCardsDialogFragment().apply { putParcelableArgument("SAVED_STATE", LoyaltyCardsNavArgs("2770000123456", 12345)) }
        // showNow commits at once, so requireView works on the next line without idling.
        dialog.showNow(activity.supportFragmentManager, null)
        val root = dialog.requireView()
        // Reads the bitmap again on each call, since the button's click replaces the drawable.
        fun code() = (root.findViewById<ImageView>(R.id.codeImage).drawable as BitmapDrawable).bitmap

        assertEquals("12 345", root.findViewById<TextView>(R.id.bonusesText).text.toString())
        // As a barcode the bitmap is wider than it is tall.
        assertTrue(code().width > code().height)
        assertEquals(View.GONE, root.findViewById<View>(R.id.codePetshopIcon).visibility)

        root.findViewById<MaterialButton>(R.id.showButton).performClick()
        // Runs the work the click posted to the main looper before the view is read.
        ShadowLooper.idleMainLooper()
        assertEquals(code().width, code().height)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.codePetshopIcon).visibility)
        // After the switch the button reads the barcode title, offering the way back.
        assertEquals(activity.getString(R.string.barcode_button_title), root.findViewById<MaterialButton>(R.id.showButton).text.toString())
    }

    @Test
    fun theBarcodeIsTrimmedToItsBarsAndTheQrCodeIsSquare() {
        val black = 0xFF000000.toInt()
        val white = 0xFFFFFFFF.toInt()
        // Renders a 300 by 100 bitmap with the two colours in this order; the pixel checks below
        // treat black as the bar colour.
        val bar = BarcodeRenderer.render("2770000123456", BarcodeRenderer.CodeType.BARCODE, white, black, 300, 100)
        assertEquals(300 to 100, bar.width to bar.height)
        // No quiet zone left: the first and the last columns are bars.
        assertEquals(black, bar.getPixel(0, 50))
        // Column 299 is the last one of a 300-pixel width.
        assertEquals(black, bar.getPixel(299, 50))
        val qr = BarcodeRenderer.render("2770000123456", BarcodeRenderer.CodeType.QR_CODE, white, black, 200, 200)
        // The QR code is asked for at 200 by 200, and its bitmap must be square.
        assertEquals(qr.width, qr.height)
    }
}
