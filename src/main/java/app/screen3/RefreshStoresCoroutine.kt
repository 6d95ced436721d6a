/*
 * Clears the stores list, then empties and resets the search bar, hiding its input after a 100 ms
 * pause.
 */
package app.screen3

import kotlinx.coroutines.delay

private suspend fun StoresFragment.refreshStoresCoroutine() {
  storesAdapter.A(emptyList())

  val searchBar = animatedTopBar

  if (searchBar != null) {
    searchBar.searchInputView.binding.searchEditText.setText("")
    searchBar.updateSearchState(true, false, true)
    delay(100)
    searchBar.setSearchInputVisible(null, false)
  }
}
