package order.updates

/**
 * Lets update results expose their main field as one nullable value.
 */
interface UpdateResult {
    val value: Any?
}
