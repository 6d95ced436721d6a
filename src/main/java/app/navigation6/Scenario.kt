package app.navigation6

/**
 * What the address form was opened for (written where its callers name it: EditAddressNavArgs picks
 * NEW_ADDRESS without an old address, EDIT_ADDRESS with one; Destination.Route and the address search
 * carry it back to the form). Parcelled by name.
 */
enum class Scenario {
    NEW_ADDRESS,
    EDIT_ADDRESS,
    ;

    val isEdit: Boolean get() = this == EDIT_ADDRESS
}
