/*
 * A plain holder for load-state rows; it binds no data itself.
 */
package app.order.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LoadStateViewHolder(view: View) : RecyclerView.ViewHolder(view)
