/*
 * Builds a rounded gray row from the personal_data_button layout and shows text from a
 * PersonalData value. The constructor inflates the layout into this view. It then checks, in a
 * fixed order, that every guideline, the caption, the arrow and the text child exist, and throws
 * if one is missing. Only the personal_data_text view is passed to IconBinding, together with this
 * layout. setPersonalData later writes through that binding, which init assigns once.
 */
package ru.teldevex.petshop.feature_profile.presentation.data.view.personal_data

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.ui.binding.IconBinding
import app.profile.personal.PersonalDataInfo as PersonalData
import androidx.core.content.ContextCompat
import ru.teldevex.petshop.R

class PersonalDataButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0, 0) {

    private val binding: IconBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.personal_data_button, this)
        // Every child of the layout is required; the id of the first missing one is reported
        var missingId = R.id.personal_data_guide_top
        // titleView stays null unless every earlier check passes and the text view itself is
        // found, so one null test below covers the whole chain.
        var titleView: TextView? = null
        // Each branch reassigns missingId before testing the next child, so missingId already
        // names the child that failed. For example, if the arrow is absent, the chain stops with
        // missingId set to personal_data_arrow.
        if (ViewBindings.findChildViewById<Guideline>(this, R.id.personal_data_guide_top) != null) {
            missingId = R.id.personal_data_guide_bottom
            if (ViewBindings.findChildViewById<Guideline>(this, R.id.personal_data_guide_bottom) != null) {
                missingId = R.id.personal_data_caption
                if (ViewBindings.findChildViewById<TextView>(this, R.id.personal_data_caption) != null) {
                    missingId = R.id.personal_data_guide_end
                    if (ViewBindings.findChildViewById<Guideline>(this, R.id.personal_data_guide_end) != null) {
                        missingId = R.id.personal_data_arrow
                        if (ViewBindings.findChildViewById<ImageView>(this, R.id.personal_data_arrow) != null) {
                            missingId = R.id.personal_data_guide_start
                            if (ViewBindings.findChildViewById<Guideline>(this, R.id.personal_data_guide_start) != null) {
                                missingId = R.id.personal_data_text
                                titleView = ViewBindings.findChildViewById<TextView>(this, R.id.personal_data_text)
                            }
                        }
                    }
                }
            }
        }
        if (titleView == null) {
            // getResourceName gives the id in its package:type/entry form, so the message names
            // the exact view.
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = IconBinding(this, titleView)
        // This is set in code after inflation, so it replaces any background given through XML
        // attributes.
        background = ContextCompat.getDrawable(context, R.drawable.bg_rect_overlay_gray_radius_12dp)
    }

    /**
     * Only the text property of personalData is used. It is written to the view reached as
     * binding.rootView.
     */
    fun setPersonalData(personalData: PersonalData) {
        with(binding.rootView as TextView) {
            text = personalData.text
        }
    }
}
