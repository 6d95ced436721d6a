package myorders

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * My orders' arguments, one class for the two names its callers use (MyOrdersArgs in the profile, More and the
 * fragment, MyOrdersNavArgs in the view model): [titleRes] is the title of the screen it is opened from (the top
 * bar's subtitle, the fragment's topBarMode), [selectedPage] the tab to show first (the profile's "buy again": DONE).
 */
@Parcelize
data class MyOrdersNavArgs(
    @StringRes val titleRes: Int,
    val selectedPage: SelectedPage = SelectedPage.ALL,
) : Parcelable {

    /** The tabs of My orders, in the order of OrdersTabsAdapter.tabTitleIds. */
    enum class SelectedPage { ALL, ACTIVE, CANCELED, DONE }
}

typealias MyOrdersArgs = MyOrdersNavArgs
