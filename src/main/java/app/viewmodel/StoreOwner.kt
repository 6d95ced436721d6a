/*
 * Contract for exposing a shared flow of dialog events and attaching new dialogs.
 */
package app.viewmodel

import kotlinx.coroutines.flow.SharedFlow

interface StoreOwner {
    fun get(): SharedFlow<DialogEvent>
    fun attach(dialog: DialogEvent)
}
