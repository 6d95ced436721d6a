package utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

object CoroutineUtils {
    /** The fragment's view binding: [bind] over the fragment's current view, on each read (valid while the view exists). */
    fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Any?, T> =
        ReadOnlyProperty { _, _ -> bind(fragment.requireView()) }
}
