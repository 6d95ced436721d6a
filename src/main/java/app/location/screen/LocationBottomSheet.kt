/*
 * Hosts the location screen in a bottom-sheet fragment and builds its view model lazily in the
 * fragment's own store from navigation args. The Compose content collects the view model's state
 * into LocationContent, sends user actions back to handleAction, and passes effects to
 * HandleSideEffects. Cancelling the dialog reports OnCancelClick and then dismisses. Order
 * matters: the factory lambda reads viewModelFactory and argsLazy, so injection in onAttach must
 * run before anything first reads viewModelLazy.
 */
package app.location.screen

import android.content.Context
import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.base.viewmodel.StringResources as ArchModule
import app.lifecycle.OwnerResolver as Components
import app.utils.getComponentDependencies
import crashreport.cache.TypeKeyed as ComponentOwner
import sheet.SheetBehaviorOwner as RequestBottomSheet
import locationdi.LocationComponent
import locationdi.LocationDependencies
import locationdi.LocationFeatureDependencies
import app.solviren.contract.AddressListEvent as LocationRequestAction
import app.solviren.contract.SolviRenState as LocationViewState
import app.nav.args.LocationNavArgs

class LocationBottomSheet : RequestBottomSheet(), ComponentOwner<LocationComponent> {

    // Set by the component's inject (onAttach).
    lateinit var viewModelFactory: LocationViewModel.Factory

    // The view model lives in this fragment's own store and is built by the factory below
    private val viewModelLazy = ViewModelLazy(
        LocationViewModel::class,
        { viewModelStore },
        { ViewModelFactory { viewModelFactory.create(argsLazy.value) } }
    )

    /**
     * The lazy is unsynchronized. Its first read parses the LocationNavArgs under ARGUMENTS_KEY
     * and throws IllegalStateException if they are missing, so arguments must be set before the
     * view model is first built.
     */
    private val argsLazy = lazy(LazyThreadSafetyMode.NONE) {
        BundleCompat.getParcelable(requireArguments(), "ARGUMENTS_KEY", LocationNavArgs::class.java)
            ?: throw IllegalStateException(
                "No arguments ${LocationNavArgs::class.simpleName} with key ARGUMENTS_KEY"
            )
    }

    override fun onAttach(context: Context) {
        // Injection fills viewModelFactory before super.onAttach runs.
        Components.resolve(this).inject(this)
        super.onAttach(context)
    }

    /**
     * The cancel is reported to the view model before the sheet closes, so it still sees
     * OnCancelClick when dismiss follows.
     */
    fun onBackPressed() {
        viewModelLazy.value.handleAction(LocationRequestAction.OnCancelClick)
        dismiss()
    }

    // SheetBehaviorOwner has no back-press hook: the dialog's cancel (back, a tap outside) is it.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onBackPressed()
    }

    @Composable
    override fun Content(dismiss: () -> Unit) {
        // Delegating to viewModelLazy builds the view model on first composition, which is when
        // argsLazy is first read.
        val presenter by viewModelLazy
        val presenterState by presenter.stateFlow.collectAsState()
        val dispatchAction = presenter::handleAction
        HandleSideEffects(presenter.effectChannel, dismiss)
        LocationContent(presenterState) {
            presenter.handleAction(it)
        }
    }

    override fun compute(): LocationComponent {
        // The dependencies are fetched from the context's map by the LocationDependencies class.
        // The cast fails with an exception if that entry is absent or has another type.
        val dependencies = requireContext().getComponentDependencies()[LocationDependencies::class.java] as LocationDependencies
        return LocationComponent(ArchModule(), dependencies)
    }

    /**
     * The matcher accepts any object that is a LocationFeatureDependencies. Its toString gives the
     * simple class name as a readable label.
     */
    class ViewStateMatcher : (Any) -> Boolean {
        override fun invoke(component: Any) = component is LocationFeatureDependencies

        override fun toString() = LocationFeatureDependencies::class.java.simpleName
    }
}

/**
 * Adapts a lambda to ViewModelProvider.Factory: for any modelClass requested, it returns the
 * lambda's result.
 */
class ViewModelFactory(val viewModelProvider: () -> Any) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so a wrong type is not caught here.
        @Suppress("UNCHECKED_CAST")
        return viewModelProvider() as T
    }
}

/**
 * The error callback for work started from a given Content state.
 */
class ErrorHandler(
    val presenter: LocationViewModel,
    val item: LocationViewState.Content
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The error callback overwrites currentState with that earlier Content snapshot with
        // isLoading cleared, dropping any state set since then, and passes the error on to
        // exceptionHandler.
        presenter.currentState = item.copy(isLoading = false)
        presenter.dependencies.exceptionHandler.showError(error)
    }
}
