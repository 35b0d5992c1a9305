/*
 * Shows a swipeable gallery of ad images passed in through the launching Intent, with next and
 * previous buttons that move the DiscreteScrollView one position at a time. initUI reads the image
 * list and attaches an ImageSliderAdapter. The click handlers read the slider's current position
 * and the adapter's item count, so they depend on initUI having run first.
 */
package com.velleren.fastdeals.ui.activity.slider;

import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.AdItemImage;
import com.velleren.fastdeals.ui.activity.base.BaseActivity;
import com.velleren.fastdeals.ui.adapter.recycler.ImageSliderAdapter;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;
import java.util.List;

public class ImageSliderActivity extends BaseActivity {

    /**
     * Intent key for a parcelable ArrayList of AdItemImage; if a caller leaves it out, the gallery
     * starts empty.
     */
    public static final String EXTRA_SLIDER_IMAGES = "EXTRA_SLIDER_IMAGES";

    private List<AdItemImage> adItemImageList;

    @BindView(R.id.img_slider)
    DiscreteScrollView imageSlider;

    private ImageSliderAdapter sliderAdapter;

    @Override
    protected void initUI() {
        adItemImageList = new ArrayList<>();
        if (getIntent() != null) {
            if (getIntent().hasExtra(EXTRA_SLIDER_IMAGES)) {
                adItemImageList = getIntent().getParcelableArrayListExtra(EXTRA_SLIDER_IMAGES);
            }
        }

        sliderAdapter = new ImageSliderAdapter(this, adItemImageList);
        imageSlider.setAdapter(sliderAdapter);
    }

    @Override
    protected int getLayoutResourceId() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        return R.layout.activity_image_slider;
    }

    @OnClick(R.id.imgview_next)
    public void onNextClicked(View v) {
        if (sliderAdapter != null) {
            // Stops at the last index: with 4 images, position 3 is not below 4 - 1 = 3, so no
            // scroll happens.
            if (imageSlider.getCurrentItem() < sliderAdapter.getItemCount() - 1) {
                imageSlider.smoothScrollToPosition(imageSlider.getCurrentItem() + 1);
            }
        }
    }

    @OnClick(R.id.imgview_previous)
    public void onPrevClicked(View v) {
        if (sliderAdapter != null) {
            // Position 0 is the lower bound, so previous does nothing on the first image.
            if (imageSlider.getCurrentItem() > 0) {
                imageSlider.smoothScrollToPosition(imageSlider.getCurrentItem() - 1);
            }
        }
    }
}
