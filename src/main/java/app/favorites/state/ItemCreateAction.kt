/*
 * A no-argument callback that sends OnCallCenterTypeClick for its item spec to the stored handler.
 */
package app.favorites.state

import app.callcenter4.CallCenterEvent

class ItemCreateAction(
    val itemFactory: (CallCenterEvent) -> Unit,
    val itemSpec: ItemSpec
) : () -> Unit {
    override fun invoke() {
        itemFactory.invoke(CallCenterEvent.OnCallCenterTypeClick(itemSpec))
    }
}
