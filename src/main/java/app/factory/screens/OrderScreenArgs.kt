package app.factory.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The order screen's arguments (app.screens.InitArgsScreenRoute builds them): the title of the screen it came from, the
 * order's id (the view model loads the order by [previousScreenId]) and whether the screen may be closed.
 */
@Parcelize
data class OrderScreenArgs(
    val previousScreenTitle: String,
    val previousScreenId: Int,
    val isCloseAllowed: Boolean,
) : Parcelable
