/*
 * Keeps the ButtonBinding so ButtonDelegate can reach helpButton at bind time.
 */
package pickup.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.ButtonBinding

class ButtonViewHolder(val binding: ButtonBinding) :
    RecyclerView.ViewHolder(binding.layout)
