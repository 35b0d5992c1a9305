/*
 * TextView that applies the bundled fonts/stcbold.ttf asset typeface in every constructor, so it
 * shows the bold face whether it is built in code or inflated from XML.
 */
package com.velleren.fastdeals.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BoldTextView extends AppCompatTextView {
    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();

    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont();
    }

    public BoldTextView(Context context) {
        super(context);
        initFont();
    }

    /**
     * Reads the asset again for each view, and a missing asset makes view creation fail.
     */
    private void initFont() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/stcbold.ttf");
        setTypeface(tf);
    }
}
