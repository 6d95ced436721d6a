/*
 * Carries an installation identifier and its auth token, either of which may be null.
 */
package app.utils

data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
)
