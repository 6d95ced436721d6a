package base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Navigation arguments of a screen that takes none.
 */
@Parcelize
object EmptyNavArgs : Parcelable
