/*
 * Inflates the constraint_promocode_view layout into this ConstraintLayout and checks that nine
 * required children are present: an image, four guidelines, a plain view and three text views. If
 * any child is missing, construction throws a NullPointerException that names the first missing
 * view by its resource name. A background drawable is then applied in code, after inflation.
 */
package ru.teldevex.petshop.feature_promocode.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import ru.teldevex.petshop.R

class PromocodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.constraint_promocode_view, this)
        // Every child of the layout is required; the id of the first missing one is reported
        var missingId = 2131296372
        // allViewsFound becomes true only in the innermost branch, after all nine lookups succeed,
        // so one flag test after the chain covers every child.
        var allViewsFound = false
        // Lookups run in a fixed order, and missingId is reassigned just before each one, so on
        // the first failure it already holds that view's id. For example, if only the last text
        // view is missing, missingId is 2131297116 when the chain stops.
        if (ViewBindings.findChildViewById<ImageView>(this, 2131296372) != null) {
            missingId = 2131296775
            if (ViewBindings.findChildViewById<Guideline>(this, 2131296775) != null) {
                missingId = 2131296779
                if (ViewBindings.findChildViewById<Guideline>(this, 2131296779) != null) {
                    missingId = 2131296784
                    if (ViewBindings.findChildViewById<Guideline>(this, 2131296784) != null) {
                        missingId = 2131296787
                        if (ViewBindings.findChildViewById<Guideline>(this, 2131296787) != null) {
                            missingId = 2131296856
                            if (ViewBindings.findChildViewById<View>(this, 2131296856) != null) {
                                missingId = 2131297113
                                if (ViewBindings.findChildViewById<TextView>(this, 2131297113) != null) {
                                    missingId = 2131297115
                                    if (ViewBindings.findChildViewById<TextView>(this, 2131297115) != null) {
                                        missingId = 2131297116
                                        if (ViewBindings.findChildViewById<TextView>(this, 2131297116) != null) {
                                            allViewsFound = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!allViewsFound) {
            // getResourceName turns the raw id back into its package:type/entry form for the
            // message, and construction stops at the throw.
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // This is applied after inflation, so it replaces any background set through XML
        // attributes.
        background = C1.a_2.a_3.b(context, R.drawable.bg_ellipse_0006e9_20dp)
    }
}
