/*
 * TextInputLayout that sets fonts/stcregular.ttf in each constructor, so its hint and label views,
 * such as the error and counter, use that font.
 */
package com.velleren.fastdeals.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputWithFont extends TextInputLayout {

    public TextInputWithFont(Context context) {
        super(context);
        initFont();
    }

    public TextInputWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }

    public TextInputWithFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont();
    }

    /**
     * Reads the asset once per layout instance.
     */
    private void initFont() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/stcregular.ttf");
        setTypeface(tf);
    }
}
