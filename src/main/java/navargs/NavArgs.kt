package navargs

import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment

/** A fragment's navigation arguments, put by its screen under "INIT_ARGS"; read on first use. */
inline fun <reified T : Parcelable> Fragment.navArgs(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    BundleCompat.getParcelable(requireArguments(), "INIT_ARGS", T::class.java)
        ?: throw IllegalStateException("No arguments ${T::class.simpleName} with key INIT_ARGS")
}
