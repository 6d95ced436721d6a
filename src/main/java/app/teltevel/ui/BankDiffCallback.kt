/*
 * Diff rules for bank rows: both checks use data-class equality, so any changed field makes the
 * row count as a different item.
 */
package app.teltevel.ui

import androidx.recyclerview.widget.DiffUtil

object BankDiffCallback : DiffUtil.ItemCallback<BanksAdapter.Item>() {
    override fun areItemsTheSame(oldItem: BanksAdapter.Item, newItem: BanksAdapter.Item): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: BanksAdapter.Item, newItem: BanksAdapter.Item): Boolean {
        return oldItem == newItem
    }
}
