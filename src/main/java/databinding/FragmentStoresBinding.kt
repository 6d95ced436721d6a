/*
 * Binds the stores screen: a crossfade state switcher plus two nested bindings. One covers the
 * content state (city selector, filter chips, list and map), the other the no-connection state.
 * The outer bind finds the two included roots by id and hands each to its own bind, which searches
 * only inside that root. The constructors are private, so instances come only from bind. @JvmField
 * and @JvmStatic let Java callers reach the views as fields and call bind as a static method.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.R
import com.google.android.material.chip.ChipGroup
import ru.teldevex.petshop.core_ui.map.BottomSheetMapView
import ru.teldevex.petshop.core_ui.top_bar.CitySelectorView
import ru.teldevex.roboswag.views.CrossfadeView

/** The stores screen's binding (layout fragment_stores), in the generated form; written by hand (declared nowhere). */
class FragmentStoresBinding private constructor(
    private val rootView: View,
    @JvmField val stateSwitcher: CrossfadeView,
    @JvmField val contentLayout: IncludeStoresContentBinding,
    @JvmField val noConnectionLayout: IncludeStoresNoConnectionBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Nothing here checks for null. A missing id or a view of the wrong class fails at
         * construction with a NullPointerException or ClassCastException, and the id is not named.
         */
        @JvmStatic
        fun bind(rootView: View) = FragmentStoresBinding(
            rootView, rootView.findViewById(R.id.state_switcher),
            IncludeStoresContentBinding.bind(rootView.findViewById(R.id.stores_content)),
            IncludeStoresNoConnectionBinding.bind(rootView.findViewById(R.id.stores_error)),
        )
    }
}

/** The list state: filter chips, the stores list and the stores map. */
class IncludeStoresContentBinding private constructor(
    private val rootView: View,
    @JvmField val citySelector: CitySelectorView,
    @JvmField val filtersScroll: HorizontalScrollView,
    @JvmField val chipGroup: ChipGroup,
    @JvmField val storesList: RecyclerView,
    @JvmField val storesMap: BottomSheetMapView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each lookup is scoped to the content root, so only views inside that include are
         * matched.
         */
        @JvmStatic
        fun bind(rootView: View) = IncludeStoresContentBinding(
            rootView, rootView.findViewById(R.id.city_selector), rootView.findViewById(R.id.filters_scroll), rootView.findViewById(R.id.chip_group), rootView.findViewById(R.id.stores_list),
            rootView.findViewById(R.id.stores_map),
        )
    }
}

/** The error state. */
class IncludeStoresNoConnectionBinding private constructor(
    private val rootView: View,
    @JvmField val iconImageView: ImageView,
    @JvmField val captionTextView: TextView,
    @JvmField val descriptionTextView: TextView,
    @JvmField val retryButton: Button,
    @JvmField val helpButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Retry and help are typed as Button, so the views in the layout must be a Button or a
         * subclass, or the inferred cast fails.
         */
        @JvmStatic
        fun bind(rootView: View) = IncludeStoresNoConnectionBinding(
            rootView, rootView.findViewById(R.id.icon_image_view), rootView.findViewById(R.id.caption_text_view),
            rootView.findViewById(R.id.description_text_view), rootView.findViewById(R.id.retry_button), rootView.findViewById(R.id.help_button),
        )
    }
}
