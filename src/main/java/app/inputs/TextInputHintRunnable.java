/*
 * Runnable that restyles the text input's layout and hint from values captured at construction. It
 * moves the layout vertically by offset after getDpToPxFloat, and sets the typeface that
 * ResourcesCompat.getFont loads with typefaceFlags as the font resource ID. It then colors the
 * default hint from colorRes and sets the edit text's hint from one of two strings.
 */
package app.inputs;

import android.content.res.ColorStateList;
import android.graphics.Typeface;

import com.google.android.material.textfield.TextInputLayout;

import ru.teldevex.petshop.core_ui.input_views.TextInputView;

import app.view.binding2.TextInputBinding;

import ui.layout.util.DimensionExtensionsKt;

import androidx.core.content.res.ResourcesCompat;

import androidx.core.content.ContextCompat;
import ru.teldevex.petshop.core_ui.input_views.PetshopTextInputLayout;

public final class TextInputHintRunnable implements Runnable {
    public final TextInputBinding binding;
    public final float offset;
    public final TextInputView view;
    public final int typefaceFlags;
    public final int colorRes;
    public final String fallbackHint;

    public TextInputHintRunnable(TextInputBinding binding, float offset, TextInputView view, int typefaceFlags, int colorRes, String fallbackHint) {
        this.binding = binding;
        this.offset = offset;
        this.view = view;
        this.typefaceFlags = typefaceFlags;
        this.colorRes = colorRes;
        this.fallbackHint = fallbackHint;
    }

    @Override
    public final void run() {
        // reading a static makes sure TextInputView is initialized
        int flags = TextInputView.DEFAULT_FLAGS;
        TextInputBinding binding = this.binding;
        TextInputLayout tix = binding.layout;
        float offset = this.offset;
        // offset is converted here on each run, and setTranslationY replaces any earlier
        // translation rather than adding to it.
        tix.setTranslationY(DimensionExtensionsKt.getDpToPxFloat(offset));
        TextInputView textInputView = this.view;
        // ResourcesCompat.getFont throws Resources.NotFoundException if typefaceFlags is not an
        // existing resource ID.
        Typeface typeface = ResourcesCompat.getFont(textInputView.getContext(), this.typefaceFlags);
        // This is the same binding.layout read above, now used through its PetshopTextInputLayout
        // type.
        PetshopTextInputLayout tix2 = binding.layout;
        tix2.setTypeface(typeface);
        // ContextCompat.getColor resolves colorRes with the view's context, and valueOf applies
        // that one color to every state of the default hint.
        tix2.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(textInputView.getContext(), this.colorRes)));
        // When isHintExpanded() is false the edit text shows getStaticHint(); when it is true it
        // shows fallbackHint.
        String str = !tix2.isHintExpanded() ? textInputView.getStaticHint() : this.fallbackHint;
        binding.editText.setHint(str);
    }
}
