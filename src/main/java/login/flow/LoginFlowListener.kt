/*
 * Callbacks for loading progress and for the selected login reason.
 */
package login.flow

import app.error.LoginReason

interface LoginFlowListener {
    fun onLoadingChanged(inProgress: Boolean)
    fun onReasonSelected(reason: LoginReason)
}
