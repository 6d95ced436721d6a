/*
 * A ConstraintLayout-based text field that inflates a layout holding an edit text inside a
 * PetshopTextInputLayout, a state icon and a GIF progress indicator, and configures them from
 * styled attributes: input type, hints, a length limit and an optional clear icon. The view
 * registers itself as the edit text's TextWatcher, so every text change first calls the caller's
 * listener and then restoreHint, which clears any error and recomputes the hint style through
 * updateHint and animateHint. The error state lives in hintLocked, which setErrorHint sets and the
 * next text change clears. Text survives recreation only through SavedState, because saving is
 * disabled on the child views.
 */
package ru.teldevex.petshop.core_ui.input_views

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.mapping.setClickAction
import app.view.binding2.TextInputBinding
import app.inputs.IconVisibilityUpdater
import app.inputs.IdentifiedAction
import app.inputs.TextChangedIconListener
import app.inputs.TextInputClickListener
import app.inputs.TextInputFocusCallback
import app.inputs.TextInputFocusListener
import app.inputs.TextInputHintRunnable
import ui.layout.util.TextChangeWatcher as TextWatcherAdapter
import ui.layout.util.dpToPx
import app.ui.view.showKeyboard
import app.ui.view.marginParams
import app.ui.view.postAction
import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import pl.droidsonroids.gif.GifImageView
import ru.teldevex.petshop.core_ui.R

open class TextInputView : ConstraintLayout, TextWatcher, IdentifiedAction {

    /**
     * Regular typeface, used when the view is built and again for the collapsed hint style in
     * updateHint's else branch.
     */
    private val typefaceResId = R.font.rubik_regular
    private val hintColorResId = R.color.color_grayish_blue

    val binding: TextInputBinding
    /**
     * Holds the IconVisibilityUpdater added by the constructor and each TextInputFocusCallback
     * added by addAction; each of them receives this view.
     */
    @JvmField val actions: ArrayList<Any> = arrayListOf()
    /**
     * Captured in the constructor before anything changes it, so setEditingEnabled(true) can
     * restore the key listener that setEditingEnabled(false) removes.
     */
    private val defaultKeyListener: KeyListener?

    var loading = false
        set(value) {
            // Returns early when the value is unchanged. When loading ends, the icon is shown only
            // if setErrorHint has locked the hint, whatever iconVisibility holds.
            if (field == value) return
            field = value
            binding.icon.isVisible = field.not() && hintLocked
            binding.progressBar.isVisible = value
        }

    var iconVisibility = false
        set(value) {
            field = value
            // Uses INVISIBLE rather than GONE, so the icon keeps its space and the field does not
            // shift when it toggles.
            binding.icon.isInvisible = !value
        }

    val text: String
        get() = binding.editText.text.toString()

    fun setFlexibleHint(value: String) {
        // The value is stored so that restoreHint can bring it back after an error hint has
        // replaced it.
        flexibleHint = value
        binding.layout.hint = value
    }

    /**
     * Read once from attribute index 2. updateHint passes it as the static hint when the hint is
     * raised and replaces it with "" when the hint is lowered.
     */
    val staticHint: String?

    var inputType: Int? = null

    fun setExpandedHintEnabled(enabled: Boolean) {
        binding.layout.isExpandedHintEnabled = enabled
    }

    fun setInputEnabled(enabled: Boolean) {
        with(binding) {
            editText.isEnabled = enabled
            // While the view is disabled, a drawable is overlaid as the foreground. Setting null
            // removes the overlay.
            root.foreground = if (enabled) null else AppCompatResources.getDrawable(
                context,
                R.drawable.bg_disabled_input
            )
        }
    }

    /**
     * True from setErrorHint until restoreHint runs. While true, updateHint always uses the raised
     * style.
     */
    private var hintLocked = false

    fun setMaxLength(maxLength: Int) {
        // Zero means no limit, which matches the attribute default in the constructor. Existing
        // filters are kept, and the new LengthFilter is appended after them.
        if (maxLength == 0) return
        val filters = binding.editText.filters.toMutableList()
        filters.add(InputFilter.LengthFilter(maxLength))
        binding.editText.filters = filters.toTypedArray()
    }

    private var onTextChangedListener: ((String?) -> Unit)? = null

    fun setOnTextChangedListener(action: (String?) -> Unit) {
        onTextChangedListener = action
    }

    fun setErrorHint(hint: String?) {
        setExpandedHintEnabled(false)
        // A single-space error puts the layout into its error state with blank message text.
        // restoreHint clears it again with "".
        binding.layout.error = " "

        if (hint != null) {
            binding.layout.hint = hint
        }

        hintLocked = true
        // Because hintLocked is now true, this call always takes updateHint's raised branch.
        updateHint(hasFocus())
    }

    private var flexibleHint: String? = null

    override fun onAction() {
        // Posted so the keyboard is requested after the current message has been handled.
        binding.editText.post { focusInput(this) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyle: Int) : super(
        context, attrs, defStyleAttr, defStyle
    ) {
        // Inflating with this view as root attaches the children directly to it. Each lookup below
        // fails fast with a NullPointerException that names the missing id.
        LayoutInflater.from(context).inflate(R.layout.view_custom_input, this)

        val editText: EditText = ViewBindings.findChildViewById(this, R.id.etInputView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.etInputView))
        val layout: PetshopTextInputLayout = ViewBindings.findChildViewById(this, R.id.layout)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.layout))
        val icon: ImageView = ViewBindings.findChildViewById(this, R.id.ivIconState)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivIconState))
        val progressBar: GifImageView = ViewBindings.findChildViewById(this, R.id.pbProgress)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.pbProgress))

        binding = TextInputBinding(this, editText, layout, icon, progressBar)

        defaultKeyListener = binding.editText.keyListener
        // Child saving is disabled so the text is restored only through this view's SavedState,
        // not separately by the children.
        binding.editText.setSaveEnabled(false)
        binding.layout.setSaveEnabled(false)

        background = AppCompatResources.getDrawable(context, R.drawable.bg_text_input)
        // The margins are changed on the existing params, and the params are then assigned back so
        // the layout picks up the change.
        with(binding.layout.layoutParams as ViewGroup.MarginLayoutParams) {
            leftMargin = 12.dpToPx
            rightMargin = 12.dpToPx
            binding.layout.layoutParams = this
        }

        binding.editText.isHorizontalFadingEdgeEnabled = true
        binding.editText.onFocusChangeListener = TextInputFocusListener(this)

        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.TextInputView, defStyleAttr, defStyle
        )

        // Indexes: 0 input type, 1 flexible hint, 2 static hint, 3 icon enabled, 4 max length, 5 icon min length
        flexibleHint = attributes.getString(1)
        staticHint = attributes.getString(2)
        // Falls back to TYPE_CLASS_TEXT when the attribute is absent. The stored value is
        // reapplied later by setEditingEnabled.
        inputType = attributes.getInt(0, InputType.TYPE_CLASS_TEXT)
        binding.editText.inputType = inputType ?: InputType.TYPE_CLASS_TEXT
        // The clear icon empties the text when pressed. It starts visible only if the text is
        // longer than the minimum and the field has focus: with minimum 0 and empty text, 0 > 0 is
        // false, so the icon is hidden.
        if (attributes.getBoolean(3, false)) {
            val minimum = attributes.getInt(5, 0)
            initIcon({ binding.editText.setText("") }, this)
            iconVisibility = text.length > minimum && hasFocus()
            binding.editText.addTextChangedListener(
                TextWatcherAdapter(TextChangedIconListener(this, minimum))
            )
            actions.add(IconVisibilityUpdater(this, minimum))
        }

        // With the default of 0, setMaxLength returns without adding a filter.
        setMaxLength(attributes.getInt(4, 0))
        binding.layout.hint = flexibleHint
        // Recycled only after the last attribute read.
        attributes.recycle()

        binding.layout.typeface = ResourcesCompat.getFont(context, typefaceResId)
        binding.layout.defaultHintTextColor = ColorStateList.valueOf(ContextCompat.getColor(context, hintColorResId))
        // The !! throws if the inflated layout has no tvCounter.
        findViewById<TextView>(R.id.tvCounter)!!.setHeight(11.dpToPx)

        // Added after the icon watcher, so on each change the icon watcher runs before this view's
        // onTextChanged.
        binding.editText.addTextChangedListener(this)
        setOnClickListener(TextInputClickListener(this))
    }

    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    /** Shows [iconRes] as the end icon with its own click listener. */
    fun setEndIcon(@androidx.annotation.DrawableRes iconRes: Int, listener: android.view.View.OnClickListener) {
        binding.icon.setImageResource(iconRes)
        binding.icon.setOnClickListener(listener)
        binding.icon.isVisible = true
    }

    fun addAction(action: () -> Unit) {
        actions.add(TextInputFocusCallback(action, this))
    }

    fun updateHint(showAnimationEnabled: Boolean) {
        // The raised style is used if the field is focused, has text, or is locked. For example,
        // an unfocused, empty and unlocked field takes the collapsed branch with an empty static
        // hint.
        if (showAnimationEnabled || binding.editText.text.isNullOrEmpty().not() || hintLocked) {
            animateHint(
                topMargin = 6F,
                fontType = R.font.rubik_medium,
                textColor = R.color.color_blue_monica,
                newStaticHint = staticHint
            )
        } else {
            animateHint(
                topMargin = 0F,
                fontType = typefaceResId,
                textColor = hintColorResId,
                newStaticHint = ""
            )
        }
    }

    open fun setEditingEnabled(isEnabled: Boolean) {
        with(binding) {
            if (isEnabled.not()) {
                // The caret moves to the start, and a null key listener blocks typing while the
                // view stays enabled.
                editText.setSelection(0, 0)
                editText.keyListener = null
            } else {
                // Posted so the caret lands at the end after pending text and layout work.
                editText.post {
                    editText.setSelection(editText.text.toString().length)
                }
                editText.keyListener = defaultKeyListener
                // Reapplied because replacing the key listener also changes the edit text's input
                // type.
                inputType?.let { editText.setInputType(it) }
            }
        }
    }

    fun setInputText(text: String?, isDefaultTextEnabled: Boolean) {
        with(binding) {
            if (isDefaultTextEnabled) {
                editText.setText(text)
            } else {
                // Hint animation is off during setText, so the hint jumps straight to its
                // position. It is turned back on immediately after.
                layout.isHintAnimationEnabled = false
                editText.setText(text)
                layout.isHintAnimationEnabled = true
            }

            editText.postAction { editText.setSelection(editText.length()) }
            updateHint(showAnimationEnabled = hasFocus())
        }
    }

    fun animateHint(
        topMargin: Float,
        fontType: Int,
        textColor: Int,
        newStaticHint: String?
    ) {
        with(binding) {
            // When the hint is not expanded, the margin is always 6 whatever was requested. When
            // it is expanded, the collapsed branch gives 0 and the raised branch gives 6.
            val margin = if (layout.isHintExpanded) topMargin else 6F
            // Posted so the hint changes apply after the current layout pass.
            layout.post(
                TextInputHintRunnable(binding, margin, this@TextInputView, fontType, textColor, newStaticHint)
            )
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a SavedState yields null text, and the text restore is skipped.
        val savedState = (state as? SavedState)?.text
        if (savedState.isNullOrEmpty().not()) {
            binding.editText.setText(savedState)
            // The raised style is applied directly, because the restored text is known to be
            // non-empty.
            animateHint(
                topMargin = 6F,
                fontType = R.font.rubik_medium,
                textColor = R.color.color_blue_monica,
                newStaticHint = staticHint
            )
        }
        // Only the superState unwrapped from SavedState is passed to super.
        super.onRestoreInstanceState((state as? SavedState)?.superState)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return SavedState(superState, binding.editText.text.toString())
    }

    class SavedState(
        val state: Parcelable?,
        val text: String
    ) : BaseSavedState(state) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Two states are equal only if both the wrapped superState and the text match.
            if (javaClass != other?.javaClass) return false

            other as SavedState
            if (state != other.state) return false
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            val result = state?.hashCode() ?: 0
            // Combines the two hashes as 31 * state hash + text hash. A null state counts as 0,
            // giving just text.hashCode().
            return 31 * result + text.hashCode()
        }

        override fun toString(): String {
            return "SavedState(state=$state, text=$text)"
        }

        override fun writeToParcel(destination: Parcel, flags: Int) {
            // The write order, parcelable then string, must match the read order in
            // createFromParcel.
            destination.writeParcelable(state, flags)
            destination.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {

                override fun createFromParcel(destination: Parcel): SavedState {
                    return SavedState(
                        destination.readParcelable(SavedState::class.java.classLoader),
                        destination.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The caller's listener runs first. restoreHint then clears any error set by setErrorHint,
        // so any edit unlocks the hint.
        onTextChangedListener?.invoke(s?.toString())
        restoreHint(this)
    }

    companion object {

        fun focusInput(textInputView: TextInputView) {
            showKeyboard(textInputView)
        }

        private fun showKeyboard(textInputView: TextInputView) {
            with(textInputView.binding) {
                editText.showKeyboard()
            }
        }

        fun restoreHint(view: TextInputView) {
            with(view) {
                setExpandedHintEnabled(true)
                // Clears the single-space error that setErrorHint set.
                binding.layout.error = ""
                binding.layout.hint = flexibleHint
                // Unlocked before updateHint, so the style again depends only on focus and text.
                hintLocked = false
                updateHint(hasFocus())
            }
        }

        /**
         * Sets the clear drawable, attaches pressIcon as the click action and gives the icon a 7dp
         * end margin.
         */
        fun initIcon(pressIcon: () -> Unit, view: TextInputView) {
            view.binding.icon.setImageDrawable(
                AppCompatResources.getDrawable(view.context, R.drawable.ic_clear)
            )

            view.binding.icon.setClickAction(pressIcon)

            view.binding.icon.marginParams.marginEnd = 7.dpToPx
        }

        const val DEFAULT_FLAGS = 0
    }
}
