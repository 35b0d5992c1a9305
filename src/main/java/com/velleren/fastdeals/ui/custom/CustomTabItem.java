/*
 * TabItem subclass that only forwards its two constructors and adds no behaviour.
 */
package com.velleren.fastdeals.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabItem;

public class CustomTabItem extends TabItem {
    public CustomTabItem(Context context) {
        super(context);
    }

    public CustomTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
