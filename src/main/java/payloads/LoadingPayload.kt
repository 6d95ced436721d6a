/*
 * Holds a single loading flag as a payload object.
 */
package payloads

data class LoadingPayload(val isLoading: Boolean)
