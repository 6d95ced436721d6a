package login.flow

import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment

/**
 * The fragment's parcelable argument under [key], read on first use (written where
 * LoginFlowFragment names it: `by argument(INIT_ARGS)`); a missing argument fails with its key.
 */
inline fun <reified T : Parcelable> Fragment.argument(key: String): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    BundleCompat.getParcelable(requireArguments(), key, T::class.java)
        ?: error("No arguments ${T::class.java.simpleName} with key $key")
}
