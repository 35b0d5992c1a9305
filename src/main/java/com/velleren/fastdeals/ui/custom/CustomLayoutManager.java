/*
 * Linear layout manager that reports it can never scroll vertically, so a RecyclerView using it
 * does not scroll along that axis and an enclosing container does the scrolling.
 */
package com.velleren.fastdeals.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLayoutManager extends LinearLayoutManager {

    public CustomLayoutManager(Context context) {
        super(context);
    }

    public CustomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CustomLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning false blocks vertical scroll gestures, while horizontal scrolling keeps the
     * inherited behaviour.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
