package format

/**
 * The text of a list inside a state's toString (written where its caller names it:
 * app/address/EditAddressViewState): the items in order, as a List prints them.
 */
fun describeList(items: List<*>): String = items.joinToString(separator = ", ", prefix = "[", postfix = "]")
