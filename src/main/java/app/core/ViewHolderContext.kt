package app.core

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** The context of the holder's row view. */
val RecyclerView.ViewHolder.context: Context
    get() = itemView.context
