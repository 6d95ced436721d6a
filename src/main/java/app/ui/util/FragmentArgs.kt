package app.ui.util

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * The screens' spelling of putParcelableArgument (`SomeFragment().putParcelableArgument(key = ..., value = ...)`
 * inside createFragment): sets the arguments to a new Bundle holding value under key and returns the fragment.
 */
fun <F : Fragment> F.putParcelableArgument(key: String, value: Parcelable): F {
    arguments = Bundle().apply { putParcelable(key, value) }
    return this
}
