/*
 * A holder with no fields, for spacer rows.
 */
package app.cityselection2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
