/*
 * A dropdown entry of title and content text with open and clickable flags.
 */
package app.autoorder.state

import app.dropdown2.DropdownItem

data class QuestionState(
    val isOpen: Boolean,
    val isClickable: Boolean,
    val title: String,
    val content: String,
) : DropdownItem
