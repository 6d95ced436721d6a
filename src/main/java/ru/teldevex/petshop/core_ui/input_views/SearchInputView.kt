/*
 * Search field built as a ConstraintLayout that inflates its own layout and watches its inner edit
 * text. Each change goes to onTextChanged and afterTextChangeAction and re-checks the end icon,
 * which shows only while there is text and focus. Tapping the end icon empties the field through
 * setText, which runs these same callbacks, while setTextWithoutWatcher skips them. Hint and box
 * background come from XML attributes read once in init.
 */
package ru.teldevex.petshop.core_ui.input_views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getDrawableOrThrow
import androidx.viewbinding.ViewBindings
import app.inputs.IdentifiedAction
import app.inputs.SearchEditorListener
import app.inputs.SearchFocusListener
import app.ui.view.hideKeyboard
import app.ui.view.showKeyboard
import app.mapping.setClickAction
import app.view.binding2.EditTextBinding
import ru.teldevex.petshop.core_ui.R

/**
 * View for text inputting.
 */
class SearchInputView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs),
    TextWatcher,
    IdentifiedAction {

    val text: Editable?
        get() = binding.editText.text

        val keyListener: KeyListener?
        val hintText: String?
    var onTextChanged: ((String?) -> Unit)? = null
    var afterTextChangeAction: ((String) -> Unit)? = null

    @JvmField val binding: EditTextBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.i_search_input_view, this)
        // Each of the three child views must exist in the inflated layout; a missing one throws
        // with that view's resource name.
        val editText = ViewBindings.findChildViewById<AppCompatEditText>(this, R.id.et)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.et)))
        val iconView = ViewBindings.findChildViewById<ImageView>(this, R.id.iconImageView)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.iconImageView)))
        val endIcon = ViewBindings.findChildViewById<ImageView>(this, R.id.endIconImageView)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.endIconImageView)))
        binding = EditTextBinding(this, editText, endIcon)
        // Keeps the edit text's key listener as it is right after inflation.
        keyListener = editText.keyListener
        editText.isHorizontalFadingEdgeEnabled = true
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.as_SearchInputView, DEFAULT_STYLE, 0)

        hintText = typedArray.getString(R.styleable.as_SearchInputView_as_hint)
        setHint(hintText ?: "")
        // getDrawableOrThrow throws when boxBackground is not set; runCatching turns that into
        // null, so the as_stroke_round_grey_bg drawable is used instead.
        val drawable = runCatching {
            typedArray.getDrawableOrThrow(R.styleable.as_SearchInputView_boxBackground)
        }.getOrNull() ?: AppCompatResources.getDrawable(context, R.drawable.as_stroke_round_grey_bg)
        binding.rootView.background = drawable
        typedArray.recycle()

        with(binding.editText) {
            addTextChangedListener(this@SearchInputView)
        }
        // Clearing goes through setText, so the watcher fires and afterTextChanged hides the icon
        // because the text is now empty.
        binding.endIcon.setClickAction { setText("") }
        binding.editText.onFocusChangeListener = SearchFocusListener(this)
    }

    override fun onAction() {
        binding.editText.hideKeyboard()
    }

    fun updateEndIconVisibility() {
        // hasFocus on this layout is true while the edit text inside it holds focus, so typed text
        // in an unfocused field keeps the icon gone.
        binding.endIcon.visibility = if (text.isNullOrEmpty() || !hasFocus()) GONE else VISIBLE
    }

    private companion object {
        const val DEFAULT_STYLE = 0
    }

    /*
     * overrides
     * */

    override fun afterTextChanged(s: Editable?) {
        updateEndIconVisibility()
        s?.let { afterTextChangeAction?.invoke(it.toString()) }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        /*
         * Not implemented
         * */
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s?.toString())
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // On back, drops the edit text's focus before returning the base result, so the key still
        // gets its usual handling.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK && event.keyCode == KeyEvent.KEYCODE_BACK) {
            binding.editText.clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    /*
     * public methods
     * */

    fun setHint(hintString: String) {
        binding.editText.hint = hintString
    }

    fun setText(text: String) {
        binding.editText.apply {
            setText(text)
            // Places the caret after the last character, at 5 for "hello"; unlike
            // setTextWithoutWatcher, this runs the text callbacks.
            setSelection(text.length)
        }
    }

    fun setTextWithoutWatcher(text: String) {
        binding.editText.apply {
            // With this watcher detached, neither callback nor the end-icon update runs for this
            // change, so the icon keeps its previous visibility.
            removeTextChangedListener(this@SearchInputView)
            setText(text)
            setSelection(text.length)
            addTextChangedListener(this@SearchInputView)
        }
    }

    fun setOnEnterKeyAction(onSearch: ((String) -> Unit)?) {
        // Enter-key handling is delegated to SearchEditorListener with this view and the possibly
        // null search action.
        binding.editText.setOnEditorActionListener(SearchEditorListener(this, onSearch))
    }

    /** Focuses the field and opens the keyboard for it. */
    fun openInputMethod() {
        binding.editText.showKeyboard()
    }

    fun setOnTextChangedListener(action: (String?) -> Unit) {
        onTextChanged = action
    }
}
