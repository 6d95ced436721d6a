/*
 * Closed set of debug panel user actions: two share requests, plus edits carrying the new text,
 * environment name or flag value.
 */
package app.debug

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed interface DebugPanelAction : ViewAction {

  data object OnShareFirebaseClick : DebugPanelAction

  data object OnShareEnvironmentClick : DebugPanelAction

  class TextChanged(val text: String) : DebugPanelAction

  class EnvironmentChanged(val apiEnvironment: String) : DebugPanelAction

  class FlagToggled(val flag: Boolean) : DebugPanelAction

}
