/*
 * Data class pairing a chosen item's id and title with its SelectionType.
 */
package app.di.providers3

import app.selectitem.SelectionType

data class SelectItemResult(val id: Int, val title: String, val selectionType: SelectionType)
