/*
 * Callbacks through which an auto-order screen reports edits, list selection, navigation,
 * save/cancel and order updates.
 */
package app.screens

interface AutoOrderScreenListener {
  fun onTitleChanged(title: String)
  fun onItemSelected(position: Int, item: String)
  fun onBackPressed()
  fun onSaveClicked()
  fun onCancelClicked()
  fun onOrderUpdated(orderId: Int, title: String)
}
