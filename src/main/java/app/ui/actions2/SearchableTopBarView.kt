package app.ui.actions2

import ru.teldevex.petshop.core_ui.input_views.SearchInputView

/** A top bar with a search field, the call-center and profile actions, and a debug-panel entry. */
interface SearchableTopBarView {
    var callCenterAction: (() -> Unit)?
    var openProfileAction: (() -> Unit)?
    val searchInputView: SearchInputView

    fun setAfterTextChangeAction(action: ((String) -> Unit)?)

    fun setDebugPanelAction(action: () -> Unit)

    fun setOnTextChangeAction(action: (String) -> Unit)

    fun setSearchBarEnterAction(action: ((String) -> Unit)?)
}
