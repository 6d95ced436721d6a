/*
 * List adapter that shows city rows next to Loading, Failure and Empty placeholder states. Diffing
 * matches city rows by id and placeholders only by kind. Taps on city rows are forwarded to
 * itemHandler.
 */
package ru.teldevex.petshop.core_ui.city_selection

import adapters.DelegateListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import payloads.LoadingPayload

class CitySelectionAdapter : DelegateListAdapter<CitySelectionState>(
	object : DiffUtil.ItemCallback<CitySelectionState>() {
		override fun areContentsTheSame(
			oldItem: CitySelectionState, newItem: CitySelectionState
		): Boolean = if (oldItem is CitySelectionState.CitySelectionData &&
			newItem is CitySelectionState.CitySelectionData
		) {
			oldItem == newItem
		} else {
			(oldItem is CitySelectionState.Loading && newItem is CitySelectionState.Loading) ||
				(oldItem is CitySelectionState.Failure && newItem is CitySelectionState.Failure) ||
				(oldItem is CitySelectionState.Empty && newItem is CitySelectionState.Empty)
		}

		override fun areItemsTheSame(
			oldItem: CitySelectionState, newItem: CitySelectionState
		): Boolean {
			// Starts true and is cleared for two cities with different ids, or for any pair that
			// is not the same placeholder kind, such as Loading against Empty.
			var result = true
			if (oldItem is CitySelectionState.CitySelectionData &&
				newItem is CitySelectionState.CitySelectionData
			) {
				if (oldItem.id != newItem.id) {
					result = false
				}
			} else if (!(oldItem is CitySelectionState.Loading && newItem is CitySelectionState.Loading) &&
				!(oldItem is CitySelectionState.Failure && newItem is CitySelectionState.Failure) &&
				!(oldItem is CitySelectionState.Empty && newItem is CitySelectionState.Empty)
			) {
				result = false
			}

			return result
		}


		/**
		 * Called for a same-id pair with changed contents. If isLoading flipped, say from false to
		 * true, it returns LoadingPayload(true) so the bind gets that payload; otherwise it
		 * returns null.
		 */
		override fun getChangePayload(oldItem: CitySelectionState, newItem: CitySelectionState): Any? {
			return if (oldItem is CitySelectionState.CitySelectionData &&
				newItem is CitySelectionState.CitySelectionData &&
				oldItem.isLoading != newItem.isLoading
			) {
				LoadingPayload(newItem.isLoading)
			} else
				null
		}
	}
) {
	/** Where a tapped city goes. */
	var itemHandler: ((CitySelectionState.CitySelectionData) -> Unit)? = null

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
		super.onBindViewHolder(holder, position, payloads)
		val item = getItem(position)
		if (item is CitySelectionState.CitySelectionData) {
			// The listener is reset on every bind, so a recycled row reports its current item;
			// with no handler set, taps do nothing.
			holder.itemView.setOnClickListener { itemHandler?.invoke(item) }
		}
	}
}
