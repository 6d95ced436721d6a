/*
 * Four authentication flows: push or SMS sign-in, and password restore by SMS or email.
 */
package app.auth2

enum class AuthType {
    AUTH_PUSH,
    AUTH_SMS,
    PASS_RESTORE_SMS,
    PASS_RESTORE_EMAIL
}
