/*
 * Exposes a nullable delivery id as the UpdateResult value, along with a banner flag.
 */
package order.updates

data class DeliveryIdUpdateResult(val id: Int?, val showBanner: Boolean) : UpdateResult {
    override val value = id
}
