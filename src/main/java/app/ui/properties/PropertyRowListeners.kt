package app.ui.properties

import android.view.View
import android.widget.CompoundButton
import app.catalog.model.FilterPropertyValue
import filterbinding.CheckboxBinding

/** A tap on a value's row (kind 0: its CheckboxBinding) toggles the row's check box (declared nowhere; written from PropertyDelegate). */
class ProductImageClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as CheckboxBinding).checkBox.toggle()
    }
}

/** A value's check box changed: the delegate's onCheckedChange gets the value's id and the new state (declared nowhere; written from PropertyDelegate). */
class PropertyCheckedListener(
    private val delegate: PropertyDelegate,
    private val value: FilterPropertyValue,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        delegate.onCheckedChange(value.id, isChecked)
    }
}
