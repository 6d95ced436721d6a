/*
 * Parcelable screen key carrying an optional numeric item id.
 */
package app.navigation8

import android.os.Parcelable

interface ScreenKey : Parcelable {
    val itemId: Int?
}
