/*
 * Bottom sheet that lists banks for a payment link, filters them by name, and opens the chosen
 * bank's app. The view model is built by the DI component held in ComponentStore; input reaches it
 * as TelteVelAction values, and each new state arrives in render, which syncs the search field and
 * submits filtered rows to BanksAdapter. A chosen bank launches the link rewritten to its scheme,
 * the default button launches it unchanged, and both then send ProceedToPayment.
 */
package app.teltevel.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.keys.ScreenName
import app.ui.util.putParcelableArgument
import app.data.DataModule
import app.lifecycle.ComponentStore
import app.dialog.BaseBottomSheetFragment
import app.domain.DomainModule
import app.teltevel.R
import app.teltevel.databinding.BottomSheetTelteVelBinding
import app.teltevel.di.TelteVelComponent
import app.teltevel.di.TelteVelDependencies
import app.teltevel.di.TelteVelDependenciesHolder
import app.ui.binding.viewBinding
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import crashreport.cache.TypeKeyed
import kotlin.math.roundToInt

class TelteVelBottomSheet : BaseBottomSheetFragment(R.layout.fr_purchase_sbp), TypeKeyed<TelteVelComponent> {
    /**
     * The view model is created lazily on first access through the component's viewModel().
     */
    override val viewModel: TelteVelViewModel by viewModels {
        ProviderViewModelFactory {
            ComponentStore.component<TelteVelComponent>(this).viewModel()
        }
    }
    override val screenType: ScreenName = ScreenName.Payment
    val binding by viewBinding(BottomSheetTelteVelBinding::bind)
    // left out (TelteVelAction.SelectBank declared nowhere; the merged lambda search.ScreenCallbackFunction(4), listed, is this tap, written below): private val adapter = BanksAdapter { viewModel.handleAction(TelteVelAction.SelectBank(it.info)) }
    private val adapter = BanksAdapter { onBankSelected(it) }

    /** A bank of the list: its app opens the payment link (the link with the bank's scheme), and the bank is remembered. */
    private fun onBankSelected(item: BanksAdapter.Item.Bank) {
        val info = item.info
        if (info.packageName != null) {
          try {
            val link = navArgs<TelteVelNavArgs>().link
            requireActivity().apply {
              startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(buildLink(link, info.schema)))
              )
            }
            // Runs only if startActivity did not throw, so the bank is remembered only after its
            // app was launched.
            viewModel.handleAction(TelteVelAction.SaveRedirectedBank(info))
            viewModel.handleAction(TelteVelAction.ProceedToPayment)
          } catch (ex: Exception) {
            // On any launch failure, such as no app handling the rewritten scheme, falls back to
            // opening the original link.
            openBankApp()
          }
        }
    }

    /** The payment link opened by the bank's app: [link] with the bank's [schema] as its scheme. */
    private fun buildLink(link: String, schema: String) = link.replaceBefore("://", schema)

    override fun onPause() {
        super.onPause()
        // The sheet closes whenever the fragment pauses, for example when the launched bank app
        // covers it.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.apply {
            val layoutParams = layoutParams as ViewGroup.LayoutParams
            // Sheet height is half the screen but never below min_payment_methods; a 1200px screen
            // gives 600px unless that dimension is larger.
            layoutParams.height = resources.displayMetrics.heightPixels.let {
                if (it / 2 < resources.getDimension(R.dimen.min_payment_methods)) resources.getDimension(R.dimen.min_payment_methods)
                    .toInt() else it / 2
            }
            this.layoutParams = layoutParams
        }

        // Columns fit 100dp tiles across the screen, capped at 5: 1080px at density 2.75 gives
        // 1080 / 275 ≈ 3.93, rounded to 4.
        val spanCount = run {
            val metrics = resources.displayMetrics
            val bankWidthDp = 100
            (metrics.widthPixels / (bankWidthDp * metrics.density)).roundToInt().coerceAtMost(5)
        }
        binding.openDefaultBankButton.setOnClickListener { openBankApp() }
        binding.close.setOnClickListener { viewModel.handleAction(TelteVelAction.DismissPopup) }
        binding.clearSearchButton.setOnClickListener { viewModel.handleAction(TelteVelAction.SetSearchedQuery("")) }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke sends the whole current text as the query; null text becomes an
                // empty query.
                viewModel.handleAction(TelteVelAction.SetSearchedQuery(s?.toString().orEmpty()))
            }

            override fun afterTextChanged(s: Editable?) {
                // Do nothing
            }
        })
        binding.searchEditText.setOnFocusChangeListener { _, hasFocus ->
            when {
                hasFocus -> {
                    // Gaining focus clears the field, which fires the TextWatcher and so resets
                    // the query to empty.
                    binding.searchEditText.setText("")
                }
            }
        }
        binding.searchEditText.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.list.layoutManager = GridLayoutManager(context, spanCount).apply {
            this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Headers span the full row and banks take one cell; currentList is read so
                    // positions match what the adapter displays.
                    return when (adapter.currentList[position]) {
                        is BanksAdapter.Item.Header -> spanCount
                        is BanksAdapter.Item.Bank -> 1
                    }
                }
            }
        }
        binding.list.adapter = adapter
    }

    @Suppress("SENSELESS_COMPARISON")
    override fun render(viewState: ViewState) {
        viewState as TelteVelViewState
        // The guard stops a feedback loop: setText fires the TextWatcher, which sends the same
        // query back, and re-setting equal text would also reset the cursor.
        if (binding.searchEditText.text?.toString().orEmpty() != viewState.query) {
            binding.searchEditText.setText(viewState.query)
        }
        binding.clearSearchButton.isVisible = viewState.query.orEmpty().isNotEmpty()
        binding.openDefaultBankTextView.isVisible = viewState.query.orEmpty().isNotEmpty()
        adapter.submitList(
            buildList {
                // Every space-separated word of the trimmed query must appear in the bank name,
                // ignoring case: " Sber bank " keeps "SberBank Online" but drops "Sber Pay". An
                // empty query splits into one empty word, which every name contains, so all banks
                // pass.
                viewState.allBanks.takeIf { it.isNotEmpty() }?.let { all ->
                    val filtered = viewState.query.orEmpty().trim().split(" ").let {
                        all.filter { bank -> it.all { part -> bank.name.contains(part, ignoreCase = true) } }
                    }
                    addAll(filtered.map { BanksAdapter.Item.Bank(it) })
                }
            }
        )

    }

    override fun createComponent(): TelteVelComponent {
        val dependencies = ComponentStore.findDependencies { it is TelteVelDependenciesHolder } as TelteVelDependencies
        return TelteVelComponent(DataModule(), DomainModule(), dependencies)
    }

    override fun inject() {
        ComponentStore.component<TelteVelComponent>(this).inject(this)
    }

    fun openBankApp() {
        try {
            // Opens the payment link as given; ProceedToPayment is sent only if the launch
            // succeeds, and a caught exception leads to nothing further.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(navArgs<TelteVelNavArgs>().link))
            requireActivity().startActivity(intent)
            viewModel.handleAction(TelteVelAction.ProceedToPayment)
        } catch (e: Exception) {
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, telteVelNavArgs: TelteVelNavArgs) {
            TelteVelBottomSheet().apply { putParcelableArgument("INIT_ARGS", telteVelNavArgs) }.show(fragmentManager, null)
        }
    }
}
