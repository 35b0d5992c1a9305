/*
 * Connects ImageSliderActivity to its layout. It finds the slider and the next and previous
 * buttons in the given root view, stores the slider in the activity's field, and routes button
 * clicks to onNextClicked and onPrevClicked. unbind reverses all of this by clearing the field and
 * both listeners, and it may be called only once.
 */
package com.velleren.fastdeals.ui.activity.slider;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleren.fastdeals.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class ImageSliderActivity_ViewBinding implements Unbinder {

    private ImageSliderActivity target;

    public ImageSliderActivity_ViewBinding(ImageSliderActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ImageSliderActivity_ViewBinding(final ImageSliderActivity target, View view) {
        this.target = target;


        target.imageSlider = Utils.findRequiredViewAsType(view, R.id.img_slider, "field 'imageSlider'", DiscreteScrollView.class);

        view7f0800b6 = Utils.findRequiredView(view, R.id.imgview_next, "method 'onNextClicked'");
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
        // double tap does not fire the handler twice at once.
        view7f0800b6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClicked(v);
            }
        });

        view7f0800b9 = Utils.findRequiredView(view, R.id.imgview_previous, "method 'onPrevClicked'");
        view7f0800b9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrevClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ImageSliderActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.imageSlider = null;

        view7f0800b6.setOnClickListener(null);
        view7f0800b6 = null;
        view7f0800b9.setOnClickListener(null);
        view7f0800b9 = null;
    }

    private View view7f0800b6;
    private View view7f0800b9;
}
