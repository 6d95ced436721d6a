/*
 * Loads SBP banks from the repository and keeps those whose app package is installed, falling back
 * to the full list when none are. It then moves the bank matching the repository's redirected
 * package to the front.
 */
package app.purchase.sbp

import android.content.pm.PackageManager
import app.bank.TelteVelRepository
import ru.teldevex.petshop.network.models.response.BankAppInfoResponse

/**
 * UseCase получения списка банков для SBP.
 */
class GetSbpBanksUseCase(
    private val telteVelRepository: TelteVelRepository,
    private val packageManager: PackageManager
) {

    suspend operator fun invoke(): List<BankAppInfoResponse> {
        val banks = telteVelRepository.fetchBanks()
        val redirectedBankPackage = telteVelRepository.getRedirectedBankPackage()
        // Отфильтруем установленные приложения и поместим редиректящий банк в начало списка
        val filteredBanks = banks
            .filter { bank ->
                try {
                    // The gids are ignored. The call only checks that the package is installed,
                    // since it throws NameNotFoundException otherwise.
                    packageManager.getPackageGids(bank.packageName.orEmpty())
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            }
            .ifEmpty { banks }
            .sortedWith(BankNameComparator(redirectedBankPackage))
        return filteredBanks
    }

    class BankNameComparator(
        private val headValue: String
    ) : Comparator<BankAppInfoResponse> {
        /**
         * The arguments are swapped on purpose. An o1 that matches gives compareValues(false,
         * true) = -1, so it sorts first. Two non-matching banks compare 0 and keep repository
         * order, because sortedWith is stable.
         */
        override fun compare(o1: BankAppInfoResponse, o2: BankAppInfoResponse): Int =
            compareValues(headValue == o2.packageName, headValue == o1.packageName)
    }
}
