/*
 * A Robolectric test shows a SheetBehaviorOwner subclass in a plain AppCompatActivity and checks
 * its bottom sheet behavior: it opens expanded, and hiding it removes the fragment. The activity
 * is set up first, then show() commits the dialog fragment. Idling the main looper runs that
 * commit before the behavior is read.
 */
package sheet

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SheetBehaviorOwnerTest {

    /**
     * The smallest subclass: its Content shows one text and ignores dismiss.
     */
    class TextSheet : SheetBehaviorOwner() {
        @Composable
        override fun Content(dismiss: () -> Unit) {
            Text("Текст")
        }
    }

    @Test
    fun opensExpandedAndIsDismissedWhenHidden() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = TextSheet()
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        val behavior = (sheet.dialog as BottomSheetDialog).behavior
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)

        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }
}
