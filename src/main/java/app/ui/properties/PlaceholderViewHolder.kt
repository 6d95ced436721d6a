/*
 * Wraps the inflated placeholder view and adds no bound fields.
 */
package app.ui.properties

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
