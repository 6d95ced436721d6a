/*
 * Shows the profile data screen: the view model's ProfileState is drawn into a crossfade view that
 * switches between progress, content and an error card, and clicks go back to the view model as
 * MyDataNavigation actions. Dependencies are injected in onAttach, and onViewCreated wires the top
 * bar, click handlers and the two horizontal pagers for addresses and recipients. The two list
 * adapters are created with the fragment, so they are kept across view recreation and receive
 * lists only when a content state is rendered. Dialogs from dialogNavHandler are collected for the
 * view's lifetime, and recipient add and edit dialogs open directly without going through the view
 * model.
 */
package app.profile.mydata

import addrecipient.AddRecipientNavArgs
import addrecipient.AddRecipientBottomSheet
import app.ui.util.putParcelableArgument
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsDispatcher
import period.PeriodClickListener
import actionhandler.ActionHandler as ActionDispatcher
import app.citydialog.DraviFenDialogLauncher
import app.lifecycle.OwnerResolver
import app.editdata.EditDataDialogManager
import app.errors.toErrorType
import app.presentation.factory.viewModel
import app.profile.addresses.AddressClickHandler
import app.profile.addresses.AddressesAdapter
import app.profile.addresses.AddressesDiffCallback
import app.profile.mydata.MyDataDependencies as AppComponent
import app.profile.recipients.RecipientClickHandler
import app.profile.recipients.RecipientsAdapter
import app.profile.recipients.RecipientsDiffCallback
import app.recipient.action.RecipientAction
import app.ui.binding.viewBinding
import app.ui.clicks.clicks
import app.ui.lifecycle.viewLifecycleScope
import kotlinx.coroutines.launch
import app.ui.list.BaseListAdapter
import app.ui.list.doOnItemsChanged
import app.ui.screens.BaseTopBarFragment
import app.ui.screens.ScrollShadowListener
import ui.layout.util.dp
import ru.teldevex.petshop.core_ui.top_bar.TopBar
import app.ui.view.PagerScrollCallback
import app.ui.view.addScrollCallback
import app.ui.view.applyOutlineShadow
import app.viewmodel.StoreOwner
import app.profile.ProfileAddress
import app.profile.ProfileRecipient
import ru.teldevex.petshop.feature_profile.R
import ru.teldevex.petshop.feature_profile.databinding.FragmentMyDataBinding
import app.profile.personal.PersonalDataInfo

internal class MyDataFragment : BaseTopBarFragment<Parcelable, ProfileState, MyDataNavigation, ProfileDataViewModel>(R.layout.fragment_my_data) {

    /**
     * Set by the component's inject call in onAttach, like the other lateinit fields here; reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dialogNavHandler: StoreOwner

    lateinit var analytics: AnalyticsDispatcher

    lateinit var editDataDialogManager: EditDataDialogManager

    lateinit var addRecipientDialogManager: DraviFenDialogLauncher

    lateinit var recipientActionDispatcher: ActionDispatcher<RecipientAction>

    override val viewModel by viewModel<ProfileDataViewModel>()

    /**
     * Bound from requireView, so the binding can only be used while the fragment has a view.
     */
    private val binding by viewBinding { FragmentMyDataBinding.bind(requireView()) }

    private val myDataContent
        get() = binding.myDataContent

    /**
     * A null section hides its views. A non-null but empty list shows the group and hides the
     * pager: with addresses = emptyList the group is visible and the pager is not. With null,
     * submitList is skipped, so the adapter keeps its previous items.
     */
    private fun renderPersonalDataContent(content: ProfileState.ContentState) {
        with(myDataContent) {
            personalDataButton.setPersonalData(content.personalDataInfo)
            infoCard.root.isVisible = content.bonusesGainingContent != null
            val cardInfo = content.bonusesCardInfo
            bonusesView.isVisible = cardInfo != null
            // doOnLayout runs the block at once if the view is already laid out, otherwise after
            // the next layout, so setCardInfo always gets a measured view.
            bonusesView.doOnLayout {
                cardInfo?.let { myDataContent.bonusesView.setCardInfo(it) }
            }
            // The listener is replaced on every content render so it holds the current cardInfo,
            // which may be null.
            bonusesView.setOnClickListener(PeriodClickListener(cardInfo, 1, this@MyDataFragment))
            content.addresses?.let {
                addressesAdapter.submitList(it)
            }
            addressesGroup.isVisible = content.addresses != null
            addressesPager.isVisible = content.addresses?.isNotEmpty() == true
            content.recipients?.let {
                recipientsAdapter.submitList(it)
            }
            recipientsGroup.isVisible = content.recipients != null
            recipientsPager.isVisible = content.recipients?.isNotEmpty() == true
        }
    }

    override fun onAttach(context: Context) {
            // Injection runs before super.onAttach, so the fields are set before any attach logic
            // in the base class.
            OwnerResolver.findComponent<AppComponent>().inject(this)
            super.onAttach(context)
    }

    override fun onViewCreated(view: View, state: Bundle?) {
            super.onViewCreated(view, state)
            // Collection starts before the rest of the setup, so dialogs emitted while the views
            // are wired are not missed.
            handleNavDialogs()
            topBar?.let { TopBar.configure(it, R.string.my_data_title, null, R.style.MyDataTitleText, R.string.my_data_back, null, { viewModel.dispatch(MyDataNavigation.BackClick) }, true) }
            topBar?.openProfileAction = { viewModel.dispatch(MyDataNavigation.PersonalDataClick) }
            val topBarView = topBar
            topBarView?.applyOutlineShadow()
            // with a top bar the container is top_bar_container, a FrameLayout (Stores adds a second child to it), so the cast gives null
            ((contentContainer) as? NestedScrollView)?.setOnScrollChangeListener(ScrollShadowListener(topBarView))
            // This runs on every view creation, so the reused adapters are attached again to the
            // new pagers.
            with(myDataContent) {
                setupPager(addressesPager, addressesAdapter)
                setupPager(recipientsPager, recipientsAdapter)
                dispatchClick(personalDataButton, MyDataNavigation.PersonalDataClick)
                infoCard.root.clicks { viewModel.dispatch(MyDataNavigation.OpenBonusesGainingInfo(childFragmentManager)) }
                // A null recipient opens the dialog for a new recipient, while
                // openRecipientEditing passes an existing one to the same launcher.
                addRecipientButton.clicks { addRecipientDialogManager.show(AddRecipientNavArgs(null), childFragmentManager) }
                addAddressButton.clicks { viewModel.dispatch(MyDataNavigation.ClickAction) }
            }
    }

    private fun handleNavDialogs() {
        // Tied to viewLifecycleScope rather than the fragment, so a recreated view starts a new
        // collection.
        viewLifecycleScope.launch {
            dialogNavHandler.get().collect { dialog ->
                editDataDialogManager.showDialog(dialog, childFragmentManager, ::updateDataButton)
            }
        }
    }

    /**
     * Passed to showDialog as the result callback, so the button is updated directly without a new
     * state from the view model.
     */
    private fun updateDataButton(personalDataInfo: PersonalDataInfo) {
        myDataContent.personalDataButton.setPersonalData(personalDataInfo)
    }

    private fun openAddressEditing(address: ProfileAddress) {
        viewModel.dispatch(MyDataNavigation.OpenAddressEditing(address))
    }

    private fun openRecipientEditing(recipient: ProfileRecipient) {
        addRecipientDialogManager.show(AddRecipientNavArgs(recipient), childFragmentManager)
    }

    private fun setupPager(pager: ViewPager2, adapter: BaseListAdapter) {
        pager.adapter = adapter
        pager.setPageTransformer(MarginPageTransformer(9.dp))
        // Child 0 of a ViewPager2 is its internal RecyclerView, which is where the overscroll
        // effect is turned off.
        pager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        pager.addScrollCallback(PagerScrollCallback())
        // Each item change replaces the MarginPageTransformer set above with a transformer that
        // uses the position from that change.
        adapter.doOnItemsChanged { position ->
            // Pages are shifted by the margin, one page further once the tracked position reaches the item count
            pager.setPageTransformer { page, offset ->
                val margin = 9.dp.toFloat()
                // Worked example with margin 9dp: with 3 items, position 3 and current item 2, a
                // page at offset -0.5 moves by 9dp × 0.5. With position 1 it moves by 9dp × -0.5.
                val shift = margin * if (position == adapter.itemCount && pager.currentItem != 0) offset + 1 else offset
                // The shift is negated for right-to-left layouts so pages move the same way
                // visually.
                page.translationX = if (pager.layoutDirection == View.LAYOUT_DIRECTION_RTL) -shift else shift
            }
        }
        // Registered after the adapter is attached so the observer sees every later list change
        // for this pager.
        // left out (PagerFakeDragger out for good: PagerPageTransformer declared nowhere): adapter.registerAdapterDataObserver(PagerFakeDragger(pager, adapter))
    }

    /**
     * Created with the fragment, not the view, so the click handlers can reference the fragment's
     * methods and the adapters keep their lists across view recreation.
     */
    private val addressesAdapter = AddressesAdapter(AddressesDiffCallback()).apply {
        setOnItemClick(AddressClickHandler(::openAddressEditing))
    }
    private val recipientsAdapter = RecipientsAdapter(RecipientsDiffCallback()).apply {
        setOnItemClick(RecipientClickHandler(::openRecipientEditing))
    }

    // the view model is the MviView property above: override fun getViewModel() = viewModel

    override val primaryAction = MyDataNavigation.HelpClick

    override val secondaryAction = MyDataNavigation.BackClick

    /**
     * IdleState leaves whatever child is currently shown. Each other state picks one child of the
     * crossfade view by id.
     */
    override fun render(viewState: ProfileState) {
            when (viewState) {
            ProfileState.IdleState -> Unit
            is ProfileState.LoadingState -> {
                with(binding) {
                crossfadeView.showChildWithId(R.id.progress)
                }
            }
            is ProfileState.ContentState -> {
                with(binding) {
                    crossfadeView.showChildWithId(R.id.myDataContent)
                    renderPersonalDataContent(viewState)
                }
            }
            is ProfileState.ErrorState -> {
                // The help and retry handlers are set again on every error render. The texts and
                // icon come from the error type mapped from the error.
                with(binding) {
                    crossfadeView.showChildWithId(R.id.errorCard)
                    val errorType = viewState.error.toErrorType()
                    with(errorCard) {
                    priceView.setText(errorType.titleRes)
                    titleView.setText(errorType.messageRes)
                    iconView.setImageResource(errorType.iconRes)
                    dispatchClick(helpButton, MyDataNavigation.HelpClick)
                    dispatchClick(retryButton, MyDataNavigation.RetryClick)
                    }
                }
            }
        }
    }

    companion object

}
