package resultscreen

import androidx.fragment.app.Fragment
import app.ui.util.putParcelableArgument
import navigation.FragmentScreen
import purchaseresult.PaymentResult
import purchaseresult.PurchaseResultFragment

/** The purchase result screen for its arguments (read by the fragment under "INIT_ARGS"). */
data class ResultScreen(private val args: PaymentResult) : FragmentScreen() {
    override fun createFragment(): Fragment =
        PurchaseResultFragment().apply { putParcelableArgument("INIT_ARGS", this@ResultScreen.args) }
}
