/*
 * Pairs an integer id with an action run through onAction.
 */
package app.inputs

interface IdentifiedAction {

    fun getId(): Int

    fun onAction()
}
