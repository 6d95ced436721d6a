/*
 * Parcelable navigation arguments for the login screen, carrying an optional login reason.
 */
package app.login4

import android.os.Parcelable
import app.error.LoginReason
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginNavArgs(
  val reasonToLogin: LoginReason?,
) : Parcelable
