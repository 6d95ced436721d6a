/*
 * Supplies six no-argument actions through one Function0, choosing the branch by kind and casting
 * target to what that branch needs. Kinds 0 and 3 read a required Parcelable from a saved state
 * handle and throw IllegalStateException when it is absent. Kind 1 derives an Int from the screen
 * width, and kind 2 returns the target's i(). Kind 4 places a call to a city phone number and then
 * dismisses the sheet. Any other kind runs the tab container's navigation handling.
 */
package app.base.viewmodel

import F.E_2
import android.content.Context
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.callcenter.CallCityBottomSheet
import app.common.checks.BackPressHost
import app.ui.util.countAllFragments
import app.ui.util.findFirstVisibleFragment
import app.ui.view.PhoneCaller
import common.InitArgsHolder
import dimens.dpFromPx
import tabcontainer.TabControllerFragment
import tabs.findTabType

class ProviderHandler(
    val kind: Int,
    val target: Any,
) : Function0<Any> {
    override fun invoke(): Any {
        when (this.kind) {
            0 -> return (this.target as BaseViewModel<*>).savedStateHandle.get<Any>("ARGUMENTS_KEY") as Parcelable?
                ?: error("SavedStateHandle does not contains arguments")

            1 -> return invoke1(this.target as Context)
            2 -> return (this.target as E_2).i()
            3 -> return invoke5(this.target as InitArgsHolder)
            4 -> return invoke4(this.target as CallCityBottomSheet)
            else -> return invoke0(this.target as TabControllerFragment)
        }
    }

    fun invoke1(context: Context): Int {
        val displayMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            displayMetrics
        )
        val dip = displayMetrics.widthPixels.dpFromPx
        // The width in dp is scaled and truncated; for example, a 360 dp wide screen gives 10.125,
        // which becomes 10.
        return (dip * 0.028125F).toInt()
    }

    fun invoke4(itself: CallCityBottomSheet): Unit {
        // A missing phone number becomes an empty string rather than aborting the call.
        val phoneNumber = itself.args.cityPhoneNumber ?: ""
        // The call is skipped when the sheet has no activity, but dismiss still runs afterwards.
        itself.activity?.let { activity ->
            PhoneCaller.call(
                activity = activity,
                number = phoneNumber,
            )
        }
        itself.dismiss()
    }

    fun invoke5(itself: InitArgsHolder): Parcelable = itself.savedStateHandle.get<Parcelable>(
        "INIT_ARGS"
    ) ?: error("Nav args mustn't be null")

    fun invoke0(itself: TabControllerFragment): Unit {
        // Back press is forwarded to the host only for this one selected tab id and only when the
        // visible fragment holds more than one fragment.
        if (itself.selectedTabId == 2131296479) {
            val currentFragment: Fragment? = itself.findFirstVisibleFragment()
            currentFragment?.run {
                if (currentFragment.countAllFragments() > 1) {
                    (itself.getHostActivity() as BackPressHost).onBackPressed()
                }
            }
        }
        // Bottom navigation is hidden on every call, whatever the tab check decided.
        itself.binding.bottomNavigation.hide()
        null.findTabType()?.let { tabType ->
            val holder = itself.tabTypeHolder
            // Previous must be set before current is overwritten, or both would end up holding the
            // new tab.
            holder.previous = holder.current
            holder.current = tabType
        }
    }
}
