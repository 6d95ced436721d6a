package corebinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.R

/** A sheet's top row with its close icon, found under the view it binds; written by hand (declared nowhere). */
class TopCancelBottomSheetBinding(private val rootView: View, @JvmField val closeImageView: ImageView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = TopCancelBottomSheetBinding(view, view.findViewById(R.id.close_image_view))
    }
}
