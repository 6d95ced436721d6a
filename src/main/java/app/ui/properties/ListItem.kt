/*
 * Defines the two row kinds the properties list shows: a PropertyItem wrapping one
 * FilterPropertyValue, and a stateless PlaceholderItem singleton.
 */
package app.ui.properties

import app.catalog.model.FilterPropertyValue

sealed class ListItem {

    class PropertyItem(val value: FilterPropertyValue) : ListItem() {

        /**
         * Equality depends only on value, so two wrappers around equal values compare equal and
         * share a hash code.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PropertyItem) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "PropertyValue(value=$value)"
        }
    }

    object PlaceholderItem : ListItem()
}
