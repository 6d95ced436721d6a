/*
 * Screen contract: expose a state source, show a message or dialog, and close itself.
 */
package feature.info.presenter

import myorders.DialogModel
import navigation.tabs.MoreFlowMapSource

interface InfoScreenView {
    fun getState(): MoreFlowMapSource
    fun showMessage(message: String)
    fun showDialog(model: DialogModel)
    fun close()
}
