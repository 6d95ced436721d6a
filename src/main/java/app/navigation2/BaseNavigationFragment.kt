/*
 * Base fragment that hosts a nested navigation stack in its child fragment manager. Subclasses
 * inject router and navigatorHolder, name the start screen, and may replace the navigator. On
 * first creation the start screen is sent through the router. A navigator over the child manager
 * is then bound to navigatorHolder for the view's lifecycle. Back presses either pop the parent
 * stack or go to the router.
 */
package app.navigation2

import navigation.NavigatorHolder
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.messaging.MessageSender
import app.messaging.PacketSink
import navigation.NavigatorLifecycleObserver as NavigatorBinding
import app.navigation9.AppNavigator
import app.navigation9.FragmentScreen

abstract class BaseNavigationFragment<TComponent> : Fragment(R.layout.navigation_fragment) {

    lateinit var router: MessageSender

    lateinit var navigatorHolder: NavigatorHolder

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit router and navigatorHolder are set
        // before onCreate reads router.
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Child fragments already exist after state restoration, so the start screen is sent only
        // on a fresh start and never duplicated.
        if (childFragmentManager.fragments.isEmpty()) {
            router.sendOrQueue(getStartScreen())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view lifecycle, so createNavigator runs again for each new view.
        viewLifecycleOwner.lifecycle
            .addObserver(
                NavigatorBinding(
                    navigatorHolder,
                    createNavigator()
                )
            )
        // Registered against viewLifecycleOwner, so the callback is dropped when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    open fun createNavigator(): PacketSink {
        return AppNavigator(requireActivity(), childFragmentManager, R.id.container)
    }

    abstract fun getStartScreen(): FragmentScreen

    abstract fun injectDependencies()

    val backPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            // With child stack 0 and parent stack 2, the parent is popped. A non-empty child stack
            // or an empty parent stack goes to router.sendPing instead.
            val isLastStackInCurrentFragment = childFragmentManager.backStackEntryCount == 0
            val isLastFragmentInActivity = parentFragmentManager.backStackEntryCount == 0
            if (isLastStackInCurrentFragment && !isLastFragmentInActivity) {
                parentFragmentManager.popBackStack()
            } else {
                router.sendPing()
            }
        }
    }
}
