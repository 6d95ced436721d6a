package app.callback2

import loyalty.LoyaltyCardsDialogFragment
import presentation.LoyaltyCardsPresenter

/**
 * The loyalty card dialog's component: built on the component that provides analytics (ResultProvider),
 * it gives the dialog its presenter.
 */
internal class LoyaltyCardsComponent(private val parent: ResultProvider) : ResultListener {

    fun inject(fragment: LoyaltyCardsDialogFragment) {
        fragment.presenter = LoyaltyCardsPresenter(fragment, parent.getResult())
    }

    override fun onResult(fragment: LoyaltyCardsDialogFragment) = inject(fragment)
}
