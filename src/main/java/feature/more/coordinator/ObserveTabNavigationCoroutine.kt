/*
 * Coroutine body that sends a MoreScreenProvider request through the coordinator's router and then
 * completes with Unit.
 */
package feature.more.coordinator

import app.morescreen.MoreScreenProvider
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(c = "ru.teldevex.petshop.feature_more.navigation.StoresCoordinator\$observeTabNavigation\$1", f = "StoresCoordinator.kt", l = [], m = "invokeSuspend")
internal class ObserveTabNavigationCoroutine(private val coordinator: StoresCoordinator) : SuspendLambda(2) {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // getOrThrow rethrows a failed resume, so in that case no request is sent.
        result.getOrThrow()
        coordinator.router.sendRequest(MoreScreenProvider())
        return Unit
    }
}
