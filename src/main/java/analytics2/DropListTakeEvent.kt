/*
 * Records a pick from the auto-order drop list and sends the chosen setting's key as dropType; the
 * other constructors accept custom names.
 */
package analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.keys.SettingKey
import app.analytics.params.build

class DropListTakeEvent : AnalyticsEvent {
    constructor(setting: SettingKey) : super(
        "autoorder.droplist.take",
        AnalyticsParams(build {
            putString("dropType", setting.key)
        })
    )

    constructor(name: String) : super(name)

    constructor(name: String, params: AnalyticsParams) : super(name, params)
}
