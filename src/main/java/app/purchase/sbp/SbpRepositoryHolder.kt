package app.purchase.sbp

import app.bank.TelteVelRepository

/**
 * Хранилище репозитория для SBP-оплаты.
 */
class SbpRepositoryHolder(val telteVelRepository: TelteVelRepository)
