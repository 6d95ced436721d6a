/*
 * Callback that receives a CheckoutResult when an item is selected.
 */
package app.listener

import app.products.args.CheckoutResult

interface ItemListener {
    fun onItemSelected(product: CheckoutResult)
}
