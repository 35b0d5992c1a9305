// Stand-in for autoimageslider's SliderView (com.smarteist, served by no registry here): a view
// that shows its SliderViewAdapter's pages in a ViewPager2, one page at a time, swiped by hand.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class SliderView extends FrameLayout {

    private final ViewPager2 pager;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        pager.setAdapter(sliderAdapter == null ? null : new PagesAdapter<>(sliderAdapter));
    }

    private static class PageHolder<VH extends SliderViewAdapter.ViewHolder> extends RecyclerView.ViewHolder {

        final VH sliderHolder;

        PageHolder(VH sliderHolder) {
            super(sliderHolder.itemView);
            this.sliderHolder = sliderHolder;
        }
    }

    private static class PagesAdapter<VH extends SliderViewAdapter.ViewHolder> extends RecyclerView.Adapter<PageHolder<VH>> {

        private final SliderViewAdapter<VH> sliderAdapter;

        PagesAdapter(SliderViewAdapter<VH> sliderAdapter) {
            this.sliderAdapter = sliderAdapter;
        }

        @Override
        public PageHolder<VH> onCreateViewHolder(ViewGroup parent, int viewType) {
            VH holder = sliderAdapter.onCreateViewHolder(parent);
            // ViewPager2 takes only pages that fill it.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new PageHolder<>(holder);
        }

        @Override
        public void onBindViewHolder(PageHolder<VH> holder, int position) {
            sliderAdapter.onBindViewHolder(holder.sliderHolder, position);
        }

        @Override
        public int getItemCount() {
            return sliderAdapter.getCount();
        }
    }
}
