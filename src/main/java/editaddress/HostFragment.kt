package editaddress

import android.content.Context
import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelLazy
import app.address.AddressScreenEvent
import app.location.screen.ViewModelFactory
import app.nav.args.EditAddressNavArgs
import app.utils.getComponentDependencies
import db.MapAnimations
import di2.AppComponentBuilders
import sheet.SheetBehaviorOwner

/**
 * The edit-address sheet (declared nowhere; written from its callers: ProviderLambda reads its navArgs and finds its
 * component, AppComponentBuilders injects it): the form of [EditAddressBottomSheet] for the EditAddressNavArgs under
 * "ARGUMENTS_KEY", its view model built by the injected factory.
 */
class HostFragment : SheetBehaviorOwner() {

    lateinit var viewModelFactory: EditAddressViewModel.Factory

    val navArgs = lazy(LazyThreadSafetyMode.NONE) {
        BundleCompat.getParcelable(requireArguments(), "ARGUMENTS_KEY", EditAddressNavArgs::class.java)
            ?: throw IllegalStateException("No arguments ${EditAddressNavArgs::class.simpleName} with key ARGUMENTS_KEY")
    }

    private val viewModel by ViewModelLazy(
        EditAddressViewModel::class,
        { viewModelStore },
        { ViewModelFactory { viewModelFactory.create(navArgs.value) } }
    )

    override fun onAttach(context: Context) {
        (context.getComponentDependencies()[AppComponentBuilders::class.java] as AppComponentBuilders).injectActivity(this)
        super.onAttach(context)
    }

    // Back or a tap outside: the form's swipe-down (the parent dialog comes back).
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.handleAction(AddressScreenEvent.OnSwipeDown)
    }

    @Composable
    override fun Content(dismiss: () -> Unit) {
        val state by viewModel.stateFlow.collectAsState()
        val mapAnimations = remember { MapAnimations() }
        HandleSideEffects(viewModel.effectChannel, mapAnimations, dismiss)
        EditAddressBottomSheet(state, mapAnimations) { viewModel.handleAction(it) }
    }

    /** Finds the sheet's component (AppComponentBuilders). */
    class ComponentTypeFilter : (Any) -> Boolean {
        override fun invoke(component: Any) = component is AppComponentBuilders

        override fun toString() = AppComponentBuilders::class.java.simpleName
    }
}
