/*
 * Holds the search query and the full bank list; both secondary constructors build the starting
 * state, with a null query and no banks.
 */
package app.teltevel.ui

import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import ru.teldevex.petshop.network.models.response.BankAppInfoResponse

data class TelteVelViewState(
    val query: String?,
    val allBanks: List<BankAppInfoResponse>,
) : ViewState {
    constructor() : this(0)

    constructor(placeholder: Int) : this(
        query = null,
        allBanks = emptyList()
    )
}
