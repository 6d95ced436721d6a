/*
 * Shortcuts letting a RecyclerView.ViewHolder reach its item view's Context and resolve string
 * resources through it.
 */
package app.core

import android.content.Context
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

public val RecyclerView.ViewHolder.context2: Context
    get() = itemView.context

public fun RecyclerView.ViewHolder.getString2(@StringRes resId: Int): String =
    context2.getString(resId)
