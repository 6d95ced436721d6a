/*
 * Passes on each value of the wrapped flow only while no LoginFlowFragment is attached to the
 * activity; values that arrive while one is present are dropped, not held back.
 */
package app.petshop.singleactivity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import login.flow.LoginFlowFragment
import ru.teldevex.petshop.SingleActivity

internal class DeeplinkResultFlow : Flow<Any?> {
    private val flow: Any
    private val singleActivity: Any

    // Stores the creating thread in place of an activity
    constructor(flow: Any) : super() {
        this.flow = flow
        this.singleActivity = Thread.currentThread()
    }

    constructor(flow: Flow<Any?>, singleActivity: SingleActivity) : super() {
        this.flow = flow
        this.singleActivity = singleActivity
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Needs the activity from the two-argument constructor, and flow is cast to Flow in the
        // same way.
        val activity = singleActivity as SingleActivity
        (flow as Flow<Any?>).collect {
            // Checked again for each value, so what counts is the fragment list at emission time.
            val isLoginFlowVisible =
                activity.supportFragmentManager.fragments.any { fragment -> fragment is LoginFlowFragment }
            if (!isLoginFlowVisible) collector.emit(it)
        }
    }
}
