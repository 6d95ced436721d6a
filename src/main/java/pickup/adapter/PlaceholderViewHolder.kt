/*
 * Bare holder for the placeholder root view. It keeps no binding because binding does nothing.
 */
package pickup.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(view: View) :
    RecyclerView.ViewHolder(view)
