/*
 * A no-argument, no-result action that callers run through execute.
 */
package privacypolicy

interface Callback {
    fun execute()
}
