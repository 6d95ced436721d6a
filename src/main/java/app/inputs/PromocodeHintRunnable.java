/*
 * Runnable that restyles the promocode input's layout and hint from values captured at
 * construction. It moves the TextInputLayout vertically by offset after DimensionUtils.toPx,
 * applies the font that FontCompat returns for typefaceFlags, and sets the default hint color from
 * colorRes. Finally it sets the edit text's hint from one of two strings, chosen by the layout's
 * state.
 */
package app.inputs;

import android.content.res.ColorStateList;
import android.graphics.Typeface;

import com.google.android.material.textfield.TextInputLayout;

import ru.teldevex.petshop.core_ui.input_views.PromocodeInputView;

import app.view.binding2.PromocodeInputBinding;

import utils.DimensionUtils;

import fonts.FontCompat;

import content.ContextResources.ColorCompat;

public final class PromocodeHintRunnable implements Runnable {
    public final PromocodeInputBinding binding;
    public final float offset;
    public final PromocodeInputView view;
    public final int typefaceFlags;
    public final int colorRes;
    public final String fallbackHint;

    public PromocodeHintRunnable(PromocodeInputBinding binding, float offset, PromocodeInputView view, int typefaceFlags, int colorRes, String fallbackHint) {
        this.binding = binding;
        this.offset = offset;
        this.view = view;
        this.typefaceFlags = typefaceFlags;
        this.colorRes = colorRes;
        this.fallbackHint = fallbackHint;
    }

    @Override
    public final void run() {
        // reading a static makes sure PromocodeInputView is initialized
        int style = PromocodeInputView.DEFAULT_STYLE;
        PromocodeInputBinding binding = this.binding;
        TextInputLayout tix = binding.inputLayout;
        float translation = DimensionUtils.toPx(this.offset);
        tix.setTranslationY(translation);
        PromocodeInputView promocodeInputView = this.view;
        // The font and the color are both resolved against the input view's context.
        Typeface typeface = FontCompat.getFont(promocodeInputView.getContext(), this.typefaceFlags);
        TextInputLayout tix2 = binding.inputLayout;
        tix2.setTypeface(typeface);
        // ColorStateList.valueOf wraps the single resolved color, so the default hint uses that
        // color in every state.
        tix2.setDefaultHintTextColor(ColorStateList.valueOf(ColorCompat.getColor(promocodeInputView.getContext(), this.colorRes)));
        // When o() on the layout returns false the view's staticHint is shown; when it returns
        // true fallbackHint is shown.
        String hint = !tix2.o() ? promocodeInputView.staticHint : this.fallbackHint;
        binding.editText.setHint(hint);
    }
}
