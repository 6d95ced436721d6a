/*
 * Downloads the bank list as JSON and turns each element of its dictionary array into a
 * BankAppInfoResponse, in order. If anything fails, it returns the built-in BankAppList.banks
 * instead.
 */
package app.bank

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import ru.teldevex.petshop.network.models.response.BankAppInfoResponse
import java.net.URL

class FetchBanksCoroutine {

    suspend operator fun invoke(coroutineScope: CoroutineScope): List<BankAppInfoResponse> {
        return try {
            // The system property petshop.sbp.banks.url (tests: the stub backend) replaces the list's address.
            val url = URL(System.getProperty("petshop.sbp.banks.url") ?: "https://qr.nspk.ru/proxyapp/c2bmembers.json")
            // Reads the whole body into memory, and use closes the stream even when reading
            // throws.
            val binary = url.openStream().use { it.readBytes() }
            // A missing dictionary key throws here and ends in the catch below.
            val bankDictionary = JSONObject(String(binary)).getJSONArray("dictionary")

            // A missing bankName, logoURL or schema in any one entry throws, so the fixed list
            // replaces the whole download.
            List(bankDictionary.length()) { index ->
                bankDictionary.getJSONObject(index).let {
                    // package_name is optional and stays null when the entry lacks it.
                    BankAppInfoResponse(
                        it.getString("bankName"),
                        it.getString("logoURL"),
                        it.getString("schema"),
                        it.takeIf { info -> info.has("package_name") }?.getString("package_name")
                    )
                }
            }
        } catch (e: Exception) {
            // Catches every Exception: network, URL or JSON.
            BankAppList.banks
        }
    }

}
