/*
 * Pushes the location from cityStore into locationFlow; a null result leaves the flow unchanged.
 */
package app.screen3

class MoveToCurrentLocationJob(private val vm: StoresViewModel) {

    suspend fun run() {
        vm.dependencies.cityStore.invoke()?.let { location ->
            vm.locationFlow.value = location
        }
    }
}
