/*
 * Holds one mutable, nullable LoginReason, null until something assigns it.
 */
package app.di.factories

import app.error.LoginReason

class LoginDataHolder {

    var session: LoginReason? = null
}
