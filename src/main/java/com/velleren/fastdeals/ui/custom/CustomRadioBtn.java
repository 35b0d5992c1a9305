/*
 * Radio button that uses the fonts/stcregular.ttf asset typeface, applied in every constructor so
 * XML-inflated and code-created buttons render alike.
 */
package com.velleren.fastdeals.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class CustomRadioBtn  extends AppCompatRadioButton {

    public CustomRadioBtn(Context context) {
        super(context);
        initFont();
    }

    public CustomRadioBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }

    public CustomRadioBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont();
    }

    /**
     * Creates the typeface from the assets per instance, and a missing file fails at construction.
     */
    private void initFont() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/stcregular.ttf");
        setTypeface(tf);

    }
}
