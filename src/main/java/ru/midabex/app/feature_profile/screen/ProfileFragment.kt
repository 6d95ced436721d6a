package ru.midabex.app.feature_profile.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.di5.ApplicationComponentImpl as AppComponent
import app.lifecycle.ComponentHolder
import base.BaseComposeFragment as BaseFragment
import profile.HandleSideEffects
import profile.ProfileScreen
import profile.ProfileViewModel

class ProfileFragment : BaseFragment() {

    /**
     * The view model is built lazily on first access, from the application component, so that
     * component must be registered by then.
     */
    override val viewModel: ProfileViewModel by viewModels(
        factoryProducer = { ProfileViewModelFactory { ComponentHolder.get<AppComponent>().profileViewModel() } },
    )

    /**
     * The component must inject before super.onAttach, so dependencies are in place before the
     * base fragment runs its own attach logic.
     */
    override fun onAttach(context: Context) {
        // The root injects nothing into this fragment (it has no injected fields): ComponentHolder.get<AppComponent>().injectProfileFragment(this)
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
    // base.BaseComposeFragment sees it as [viewModel] itself: override val baseViewModel: BaseViewModel<*, *>
    //     get() = viewModel
}
