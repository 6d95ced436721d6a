/*
 * Common marker for navigation argument classes, requiring each to be Parcelable.
 */
package app.nav.args

import android.os.Parcelable

interface NavArgs : Parcelable
