package app.purchase.sbp

/** The fast-payment sheet's name for the bank-list use case. */
typealias SbpBanksUseCase = GetSbpBanksUseCase
