/*
 * Loads HTML content for the selected city and publishes it as InfoNavArgs, storing it in both
 * cachedHtmlPage and htmlContentFlow.
 */
package app.screen3

import feature.info.model.InfoNavArgs

class FetchDeliveryContentJob(private val vm: StoresViewModel) {

    suspend fun run() {
        val existingInfo = vm.analytics.invoke(
            cityId = vm.city?.id
        )
        val args = InfoNavArgs(
            htmlContent = existingInfo.content,
            city = vm.city?.shortName
        )
        vm.cachedHtmlPage = args
        vm.htmlContentFlow.value = args
    }
}
