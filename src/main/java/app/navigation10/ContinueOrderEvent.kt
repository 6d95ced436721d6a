/*
 * Screen that creates a new OnlineChatFragment, with no arguments, on each createFragment call.
 */
package app.navigation10

import androidx.fragment.app.Fragment
import app.navigation9.FragmentScreen
import chat.OnlineChatFragment

class ContinueOrderEvent : FragmentScreen() {

    override fun createFragment(): Fragment {
        return OnlineChatFragment()
    }
}
