package app.core

import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment

/**
 * The fragment's navigation arguments, put under "SAVED_STATE" by the screen that opens it (putParcelableArgument).
 */
inline fun <reified T : Parcelable> Fragment.argsOf(): Lazy<T> = lazy {
    requireNotNull(BundleCompat.getParcelable(requireArguments(), "SAVED_STATE", T::class.java)) { "No SAVED_STATE arguments" }
}
