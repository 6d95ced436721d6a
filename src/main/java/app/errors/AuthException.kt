/*
 * Sealed set of auth errors; UnknownError is a singleton, the others are classes.
 */
package app.errors

sealed class AuthException : Throwable() {

    class SessionExpired : AuthException()

    object UnknownError : AuthException()

    class ServerError : AuthException()

}
