/*
 * Adds a fixed pixel gap on the left, right and bottom of every item, and a top gap only for the
 * item at position 0. Stacked vertically with a space of 8, each row gets 8 below it and only the
 * first row gets 8 above it, so neighbouring rows sit exactly 8 apart instead of 16.
 */
package com.velleren.fastdeals.ui.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;

        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = space;
        } else {
            outRect.top = 0;
        }
    }
}
