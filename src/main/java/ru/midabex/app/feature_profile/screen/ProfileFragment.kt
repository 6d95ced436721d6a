package ru.midabex.app.feature_profile.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.di3.AppComponent
import soltatro.ComponentHolder
import fragment.BaseFragment
import profile.HandleSideEffects
import profile.ProfileScreen
import profile.ProfileViewModel
import app.base.viewmodel.BaseViewModel

class ProfileFragment : BaseFragment() {

    /**
     * The view model is built lazily on first access, from the application component, so that
     * component must be registered by then.
     */
    private val viewModel: ProfileViewModel by viewModels(
        factoryProducer = { ProfileViewModelFactory { ComponentHolder.get<AppComponent>().profileViewModel() } },
    )

    /**
     * The component must inject before super.onAttach, so dependencies are in place before the
     * base fragment runs its own attach logic.
     */
    override fun onAttach(context: Context) {
        ComponentHolder.get<AppComponent>().injectProfileFragment(this)
        super.onAttach(context)
    }

    @Composable
    override fun Content() {
        val state by viewModel.stateFlow.collectAsState()

        HandleSideEffects(viewModel.effectChannel)

        ProfileScreen(
            state = state,
            onAction = viewModel::handleAction,
        )
    }

    /**
     * Exposes the same view model to the base fragment, which only sees it through its generic
     * BaseViewModel type.
     */
    override val baseViewModel: BaseViewModel<*, *>
        get() = viewModel
}
