package app.purchase

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import app.analytics.keys.ScreenName
import app.analytics2.EventTypeFilter as CurrentScreenParameterProvider
import app.mvi.MviFragment
// left out (app.purchase.di.CatalogComponent declared nowhere, createComponent below): import app.base.viewmodel.StringResources
import ru.midabex.app.core_arch.base.viewmodel.viewModels
import app.lifecycle.ComponentStore
// left out: import app.purchase.di.CatalogComponent
import app.purchase.di.PaymentComponent
// left out: import app.purchase.di.PaymentComponentRegistry
import app.ui.util.setStatusBarColor
import app.ui.binding.viewBinding
import app.web.binding.FragmentPurchaseBinding
// left out: import crashreport.cache.TypeKeyed
import javax.inject.Inject

class PurchaseFragment : MviFragment<PurchaseNavArgs, PurchaseViewState, PurchaseAction, PurchaseViewModel>(R.layout.fragment_purchase)
  // left out (createComponent below): , TypeKeyed
{

  @Inject
  lateinit var currentScreenParameterProvider: CurrentScreenParameterProvider

  override val viewModel: PurchaseViewModel by viewModels {
    ComponentStore.get<PaymentComponent>().purchaseViewModelFactory().create(navArgs)
  }

  val binding: FragmentPurchaseBinding by viewBinding(FragmentPurchaseBinding::bind)

  @SuppressLint("SetJavaScriptEnabled")
  override fun render(viewState: PurchaseViewState) {
    viewState as PurchaseViewState

    // A null URL means nothing has loaded yet, so client setup and the first load happen once per
    // WebView, not on every render.
    if (binding.webView.url == null) {
      binding.webView.webViewClient = PaymentWebViewClient(this)
      binding.webView.settings.apply {
        loadWithOverviewMode = true
        useWideViewPort = true
        builtInZoomControls = true
        displayZoomControls = false

        // Scripts and DOM storage are switched on for the payment page loaded into this WebView.
        javaScriptEnabled = true
        domStorageEnabled = true
      }
      binding.webView.loadUrl(navArgs.paymentUrl)
    }

    // Registered against the view lifecycle, so the callback is removed when the view is
    // destroyed.
    backCallback?.remove()
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback(this,
      PurchaseAction.Exit(false)
    ).also { backCallback = it })
  }

  // A tab left for another stays resumed (hidden): its back callback is off until the tab is shown, as its host's is.
  private var backCallback: BackPressedCallback? = null
  override fun onHiddenChanged(hidden: Boolean) { backCallback?.isEnabled = !hidden }

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so injected fields exist before any lifecycle callback
    // reads them.
    // left out (its component, createComponent below): ComponentStore.componentProvider(this).bind(this)
    ComponentStore.get<PaymentComponent>().bind(this)
    super.onAttach(context)
  }

  override fun onResume() {
    super.onResume()
    // Set on every resume so analytics reports this screen again after returning from another one.
    currentScreenParameterProvider.filterType = ScreenName.Payment
  }

  override fun onStart() {
    super.onStart()
    setStatusBarColor(R.color.colorWhite)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Title is formatted with the order number from the navigation arguments.
    binding.title.text = requireContext().getString(R.string.payment_title_default, navArgs.orderNumber)

    // The icon sends Exit(true), while the system back button sends Exit(false).
    binding.icon.setOnClickListener { exit(PurchaseAction.Exit(true)) }

    // Sent from onViewCreated, so it fires again each time the view is recreated.
    viewModel.sendAction(PurchaseAction.OpenPayment)
  }

  // left out: override fun createComponent(): Any {
  // left out:   val paymentComponentRegistry = ComponentStore.get<PaymentComponentRegistry>()
  // left out:   return CatalogComponent(StringResources(), paymentComponentRegistry)
  // left out: }

  /** Leaves the payment screen: the view model reports [action] and hands the order to the purchase flow. */
  fun exit(action: PurchaseAction.Exit) = viewModel.sendAction(action)

  /**
   * Read on each access rather than cached.
   */
  private val navArgs get() = args

  companion object
}
