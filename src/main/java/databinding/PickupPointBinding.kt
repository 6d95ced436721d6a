package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.R

/** A pickup point's row (layout pickup_point), in the generated form; written by hand (declared nowhere). */
class PickupPointBinding private constructor(
    private val rootView: View,
    @JvmField val titleView: TextView,
    @JvmField val addressView: TextView,
    @JvmField val openTimeView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflater.inflate(R.layout.pickup_point, parent, false).let {
                if (attachToParent) parent?.addView(it)
                PickupPointBinding(it, it.findViewById(R.id.pickup_point_title), it.findViewById(R.id.pickup_point_address), it.findViewById(R.id.pickup_point_open_time))
            }
    }
}

/** The pickup list's help row when no point is found (layout help_map), in the generated form; written by hand (declared nowhere). */
class HelpMapBinding private constructor(
    private val rootView: View,
    @JvmField val helpButton: TextView,
    @JvmField val showOnMapText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflater.inflate(R.layout.help_map, parent, false).let {
                if (attachToParent) parent?.addView(it)
                HelpMapBinding(it, it.findViewById(R.id.help_map_help_button), it.findViewById(R.id.help_map_show_on_map))
            }
    }
}
