package tabcontainer

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.setViewTreeOnBackPressedDispatcherOwner
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.lifecycle.OwnerResolver
import app.messaging.MessageSender
import app.navigation2.BaseNavigationFragment
import app.navigation9.AppNavigator
import navigation.NavigatorLifecycleObserver
import tabs.TabControllerDependencies

/**
 * The container of one tab: its own fragment stack, driven by that tab's router from the router
 * holder. The tab host tags it with the tab's menu item id and shows one container at a time.
 */
class TabContainerFragment : Fragment(R.layout.navigation_fragment), OnBackPressedDispatcherOwner {

    val tab: TabType
        get() = BundleCompat.getParcelable(requireArguments(), TAB_KEY, TabType::class.java)!!

    lateinit var router: MessageSender

    // The tab's Compose back handlers (its screens find this dispatcher in their view tree) take the activity's back only while
    // the tab is shown; with none of them on, back (and a screen's own onBackPressed) goes on to the activity's callbacks.
    override val onBackPressedDispatcher: OnBackPressedDispatcher = OnBackPressedDispatcher({ requireActivity().onBackPressedDispatcher.onBackPressed() }) {
        // A handler turned on goes first, as it would on the activity's dispatcher.
        if (it && isAdded) requireActivity().onBackPressedDispatcher.run { tabBack.remove(); addCallback(this@TabContainerFragment, tabBack) }
        if (isAdded) onHiddenChanged(isHidden)
    }
    private val tabBack = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = onBackPressedDispatcher.onBackPressed()
    }

    override fun onAttach(context: Context) {
        val dependencies = OwnerResolver.find(TabComponentFilter()) as TabControllerDependencies
        router = dependencies.ciceroneHolder.getHolder(tab).instance
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new container starts at its tab's root screen; a restored one keeps its stack.
        if (savedInstanceState == null) (parentFragment as? TabControllerFragment)?.tabControllerInteractor?.onTabCreated(tab)
        childFragmentManager.addFragmentOnAttachListener { _, host -> if (host is BaseNavigationFragment<*>) onHiddenChanged(isHidden) }
    }

    // A hidden tab's host (e.g. the Cart tab's) stays resumed: its back callback is off while its tab is hidden. A host that
    // is its tab's root (the Cart tab's) would pop itself and blank the tab: back there is TabBackHandler's (Catalog tab).
    override fun onHiddenChanged(hidden: Boolean) {
        childFragmentManager.fragments.filterIsInstance<BaseNavigationFragment<*>>()
            .forEach { it.backPressedCallback.isEnabled = !hidden && childFragmentManager.backStackEntryCount > 1 }
        tabBack.isEnabled = !hidden && onBackPressedDispatcher.hasEnabledCallbacks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setViewTreeOnBackPressedDispatcherOwner(this)
        // Commands sent to the tab's router while the view is paused wait in its holder.
        viewLifecycleOwner.lifecycle.addObserver(
            NavigatorLifecycleObserver(
                router.holder,
                AppNavigator(requireActivity(), childFragmentManager, R.id.container)
            )
        )
    }

    companion object {
        private const val TAB_KEY = "TAB_KEY"

        fun newInstance(tab: TabType): TabContainerFragment =
            TabContainerFragment().apply { arguments = bundleOf(TAB_KEY to tab) }
    }
}
