package app.viewmodel

/**
 * A navigation step that a view model asks its screen to take (open a sheet, close): a dialog event of its
 * StoreOwner.
 */
interface NavAction : DialogEvent
