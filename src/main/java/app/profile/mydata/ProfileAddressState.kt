/*
 * Pairs a profile address with an Int pseudoId; getProfileInfo sets it to the address's list
 * index.
 */
package app.profile.mydata

import app.profile.ProfileAddress

data class ProfileAddressState(
    val pseudoId: Int,
    val address: ProfileAddress,
)
