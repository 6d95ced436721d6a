/*
 * Renders each PropertyItem as a checkbox row: onCreateViewHolder inflates CheckboxBinding, and
 * onBindViewHolder writes the title and checked state, then installs a click listener on the root
 * and a PropertyCheckedListener built from this delegate and the bound value.
 */
package app.ui.properties

import app.orders.ui.InputLambda

import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import delegates.AdapterDelegate

import filterbinding.CheckboxBinding

class PropertyDelegate(
        onCheckedChange: InputLambda
) : AdapterDelegate<PropertyDelegate.PropertyViewHolder, ListItem.PropertyItem>() {

    /**
     * Only the function arity is checked when this cast runs; the Int and Boolean parameter types
     * are erased and are not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val onCheckedChange: (Int, Boolean) -> Unit = onCheckedChange as (Int, Boolean) -> Unit

    override fun isForViewType(item: Any): Boolean {
        return item is ListItem.PropertyItem
    }

    override fun onCreateViewHolder(parent: RecyclerView): PropertyViewHolder {
        return PropertyViewHolder(CheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(
            holder: PropertyViewHolder,
            item: ListItem.PropertyItem,
            payloads: List<Any>
    ) {
        val value = item.value
        holder.binding.run {
            titleText.text = value.title

            // Each bind replaces the root's click listener with a new ProductImageClickListener
            // built from 0 and this binding, so a recycled holder keeps no listener from its
            // previous item.
            root.setOnClickListener(ProductImageClickListener(0, this))

            // The listener is cleared before isChecked is set and attached afterwards, so neither a
            // recycled holder's previous listener nor the new one receives this item's state.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = value.isSelected
            checkBox.setOnCheckedChangeListener(PropertyCheckedListener(this@PropertyDelegate, value))
        }

    }

    inner class PropertyViewHolder(val binding: CheckboxBinding) : RecyclerView.ViewHolder(binding.root)
}
