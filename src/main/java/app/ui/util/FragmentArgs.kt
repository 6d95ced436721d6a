package app.ui.util

import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * The screens' spelling of putParcelableArgument (`SomeFragment().putParcelableArgument(key = ..., value = ...)`
 * inside createFragment): the one in FragmentUtilsKt.kt, returning the fragment.
 */
fun <F : Fragment> F.putParcelableArgument(key: String, value: Parcelable): F = apply { putParcelableArgument(key, parcelable = value) }
