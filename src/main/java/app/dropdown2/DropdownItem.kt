package app.dropdown2

/**
 * A section of the auto-order screen that opens and closes as a drop-down (DropDownContent): the
 * schedule, payment and question states implement it.
 */
interface DropdownItem
