package app.viewmodel

/**
 * A dialog navigation event passed through StoreOwner (app.flow.DialogEventBus): a sheet that
 * collects the store closes when one arrives.
 */
interface DialogEvent
