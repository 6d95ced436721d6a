package app.fragmentargs

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/** Puts a screen's arguments on a fragment before it is shown (DraviFenDialogLauncher: "INIT_ARGS"); a null value is stored as given. */
object FragmentArgs {
    fun put(fragment: Fragment, key: String, value: Parcelable?) {
        fragment.arguments = (fragment.arguments ?: Bundle()).apply { putParcelable(key, value) }
    }
}
