/*
 * A holder with no fields, for rows with nothing to bind.
 */
package app.cityselection2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
