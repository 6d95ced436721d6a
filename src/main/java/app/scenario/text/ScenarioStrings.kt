/*
 * Maps each Scenario value to its display string through the provider's string lookup.
 */
package app.scenario.text

import app.navigation6.Scenario
import app.placemark.ContextStringProvider

internal fun ContextStringProvider.scenarioText(scenario: Scenario): String =
    when (scenario) {
        Scenario.ANIME -> string(R.string.home_delivery)
        Scenario.ZOO -> string(R.string.todo_title)
    }
