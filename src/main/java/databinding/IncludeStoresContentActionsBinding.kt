/*
 * Inflates the stores screen's floating actions and wraps them as two small bindings: a mode
 * switch with its label, and a location button with its icon. inflate builds the layout,
 * optionally attaches it, and constructs both nested bindings from views found under the new root.
 * Each nested binding's root is its own button container rather than the layout root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.R

/** The stores screen's floating buttons (layout include_stores_content_actions), in the generated form; written by hand (declared nowhere). */
class IncludeStoresContentActionsBinding private constructor(
    private val rootView: View,
    @JvmField val modeButton: IncludeStoresModeButtonBinding,
    @JvmField val locationButton: IncludeStoresLocationButtonBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): IncludeStoresContentActionsBinding {
            val root = inflater.inflate(R.layout.include_stores_content_actions, parent, false)
            if (attachToParent) parent?.addView(root)
            // Nothing here checks for null, so a missing id surfaces as a NullPointerException
            // from Kotlin's parameter checks when the nested bindings are built.
            return IncludeStoresContentActionsBinding(root, IncludeStoresModeButtonBinding(root.findViewById(R.id.button_container), root.findViewById(R.id.button_text)),
                IncludeStoresLocationButtonBinding(root.findViewById(R.id.button_container_location_icon), root.findViewById(R.id.location_icon)))
        }
    }
}

/** Map / list switch. */
class IncludeStoresModeButtonBinding(@JvmField val buttonContainer: View, @JvmField val buttonText: TextView) : ViewBinding {
    override fun getRoot(): View = buttonContainer
}

/** My location. */
class IncludeStoresLocationButtonBinding(@JvmField val buttonContainerLocationIcon: View, @JvmField val locationIcon: ImageView) : ViewBinding {
    override fun getRoot(): View = buttonContainerLocationIcon
}
