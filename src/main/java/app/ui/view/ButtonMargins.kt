/*
 * Top and bottom margin pair that applyScrollStyle gives to title and subtitle.
 */
package app.ui.view

data class ButtonMargins(val top: Int, val bottom: Int)
