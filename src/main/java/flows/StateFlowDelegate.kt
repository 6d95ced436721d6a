package flows

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A property backed by a MutableStateFlow: reading gives the flow's value, writing sets it, so
 * every write reaches the flow's collectors (an equal value is not emitted again).
 */
class StateFlowDelegate<T>(private val stateFlow: MutableStateFlow<T>) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = stateFlow.value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        stateFlow.value = value
    }
}
