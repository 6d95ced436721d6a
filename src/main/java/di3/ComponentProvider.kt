/*
 * Returns a CallCenterViewModel factory and accepts the call-center and online-chat fragments for
 * injection.
 */
package di3

import app.callcenter2.CallCenterFragment
import app.callcenter2.CallCenterViewModel
import chat.OnlineChatFragment

interface ComponentProvider {

    fun getRouter(): CallCenterViewModel.Factory

    fun bind(component: CallCenterFragment)

    fun inject(onlineChatFragment: OnlineChatFragment)
}
