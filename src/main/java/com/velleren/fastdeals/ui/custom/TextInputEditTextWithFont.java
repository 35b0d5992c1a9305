/*
 * Material TextInputEditText with the fonts/stcregular.ttf asset typeface applied in every
 * constructor, so inputs inflated from XML or made in code share the font.
 */
package com.velleren.fastdeals.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class TextInputEditTextWithFont extends TextInputEditText {

    public TextInputEditTextWithFont(Context context) {
        super(context);
        initFont();
    }

    public TextInputEditTextWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }

    public TextInputEditTextWithFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont();
    }

    /**
     * Loads the typeface from the app's assets per instance, so the file must exist or
     * construction fails.
     */
    private void initFont() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/stcregular.ttf");
        setTypeface(tf);
    }
}
