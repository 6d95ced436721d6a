/*
 * Parcelable navigation arguments that carry the login reason into the login flow.
 */
package login.flow

import android.os.Parcelable
import app.error.LoginReason
import kotlinx.parcelize.Parcelize

@Parcelize
class LoginFlowNavArgs(val reason: LoginReason) : Parcelable
