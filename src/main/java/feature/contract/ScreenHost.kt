/*
 * Host contract: supplies a deeplink view-model factory and renders a given dialog.
 */
package feature.contract

import app.deeplink.DeeplinkDialog
import app.deeplink.DeeplinkViewModel

interface ScreenHost {
    fun createLayout(): DeeplinkViewModel.Factory
    fun render(dispatcher: DeeplinkDialog)
}
