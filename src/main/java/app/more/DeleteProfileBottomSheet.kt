package app.more

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.ViewModelLazy
// left out (declared nowhere): import app.base.viewmodel.viewModels
// left out (declared nowhere): import app.di.findComponent
import app.lifecycle.OwnerResolver.findComponent
// left out (app.di3 out for good: another version's profile graph): import app.di3.AppComponent
import app.profile.mydata.MyDataDependencies as AppComponent
import app.profile.editname.ProviderViewModelFactory
import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler as handle
import app.functions.showScrollableBottomSheet as ScrollableBottomSheet
import app.more.model.DeleteProfileSideEffect
import sheet.SheetBehaviorOwner

/**
 * Bottom sheet that asks whether to delete the profile; its view model comes from the app
 * component.
 */
class DeleteProfileBottomSheet : SheetBehaviorOwner() {

    private val viewModel: DeleteProfileViewModel by ViewModelLazy(
        DeleteProfileViewModel::class,
        { viewModelStore },
        { ProviderViewModelFactory { findComponent<AppComponent>().deleteProfileViewModel } },
    )

    override fun onAttach(context: Context) {
        // Injection has to run before super.onAttach, so the dependencies are ready when the base
        // class attaches.
        findComponent<AppComponent>().injectProfileFragment(this) // Связываем фрагмент с компонентом
        super.onAttach(context) // Вызываем onAttach родительского класса
    }

    @Composable
    override fun Content(dismiss: () -> Unit) {
        // Collects state only while the lifecycle is active.
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        val onAction = viewModel::handleAction

        // Side effects для навигации (Dismiss)
        HandleSideEffects(viewModel.effectChannel, dismiss)

        // UI bottom sheet'а
        ScrollableBottomSheet(state, onAction)
    }

}

/**
 * Maps side effects to UI actions; NavigateUp closes the sheet through the given dismiss callback.
 */
@Composable
fun HandleSideEffects(
    sideEffects: SideEffectFlow<DeleteProfileSideEffect>,
    onDismiss: () -> Unit
) {
    handle(sideEffects) { effect ->
        when (effect) {
            DeleteProfileSideEffect.NavigateUp -> onDismiss()
        }
    }
}
