/*
 * Button that sets the bundled fonts/stcregular.ttf typeface from each of its three constructors,
 * so buttons built in code and buttons inflated from XML share the font.
 */
package com.velleren.fastdeals.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ButtonWithFont extends AppCompatButton {

    public ButtonWithFont(Context context) {
        super(context);
        initFont();
    }

    public ButtonWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }

    public ButtonWithFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont();
    }

    /**
     * Reads a new Typeface from the assets for every button instance.
     */
    private void initFont() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/stcregular.ttf");
        setTypeface(tf);
    }
}
