package ru.teldevex.petshop.feature_profile.presentation.data.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A row of the personal-data sheet: one value (name, phone, e-mail); a tap opens its editing. */
class PersonalDataEditView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
