/*
 * Returns an address's id as its key, ignoring the index argument.
 */
package app.ui.address

import app.profile.ProfileAddress

internal class AddressLambda : Function2<Int, ProfileAddress, Any> {
    override fun invoke(i: Int, address: ProfileAddress): Any {
        return address.id
    }
}
