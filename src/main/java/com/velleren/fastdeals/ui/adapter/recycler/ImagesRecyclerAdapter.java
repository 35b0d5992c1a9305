/*
 * Shows the images picked for an ad, plus one extra cell that opens the image picker. getItemCount
 * reports one cell more than there are images, or a single cell when the list is null or empty.
 * onBindViewHolder treats the position equal to the list size as that picker cell. An image cell
 * shows either a local bitmap scaled to 512 pixels wide or a Picasso load of its path. Taps on
 * either kind of cell go to an ImagesRecyclerListener.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.UploadImg;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.ImagesRecyclerListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ImagesRecyclerAdapter extends BaseRecyclerAdapter {
    private ImagesRecyclerListener listener;
    /**
     * Width in pixels given to the picker cell when there are no images, so that lone cell spans
     * this width.
     */
    private int screenWidth = 0;

    public ImagesRecyclerAdapter(Context context, List itemList, int screenWidth, ImagesRecyclerListener listener) {
        super(context, itemList);
        this.listener = listener;
        this.screenWidth = screenWidth;
    }


    class ImagesViewHolder extends BaseViewHolder {

        ImageView itemImgView;
        RelativeLayout imagesContainerLayout;

        public ImagesViewHolder(View itemView) {
            super(itemView);

            itemImgView = itemView.findViewById(R.id.imgview_ad);
            imagesContainerLayout = itemView.findViewById(R.id.layout_img_container);

        }
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new ImagesViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ImagesViewHolder imagesViewHolder = (ImagesViewHolder) holder;


        // The cell after the last image (or the only cell when there are none) opens the image picker
        if ((itemList != null && itemList.size() != 0 && position == itemList.size()) || (itemList == null || itemList.size() == 0)) {

            // With images present the picker cell is img_dimen wide like the image cells; alone it
            // takes screenWidth.
            if (itemList != null && itemList.size() != 0) {
                imagesViewHolder.imagesContainerLayout.setLayoutParams(new RelativeLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.img_dimen), RelativeLayout.LayoutParams.WRAP_CONTENT));
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);

                imagesViewHolder.imagesContainerLayout.setLayoutParams(params);
            }

            // Listeners and drawables are set on every bind because one holder can serve the
            // picker cell and image cells in turn.
            imagesViewHolder.itemImgView.setOnClickListener(view -> {
                if (listener != null)
                    listener.onPickImageClicked();
            });

            imagesViewHolder.itemImgView.setImageDrawable(context.getResources().getDrawable(R.drawable.photocamera));

        } else {

            final UploadImg uploadImg = (UploadImg) this.itemList.get(position);

            String urlString = uploadImg.getImagePath();
            imagesViewHolder.imagesContainerLayout.setLayoutParams(new RelativeLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.img_dimen), RelativeLayout.LayoutParams.WRAP_CONTENT));
            if (urlString != null && !urlString.trim().isEmpty()) {
                // In bitmap mode a Bitmap already held by the upload is used first; otherwise the
                // file at the image path is decoded through BitmapDrawable.
                if (uploadImg.isBitmap()) {


                    Bitmap bitmap;

                    if (uploadImg.getBitmap() != null) {
                        bitmap = uploadImg.getBitmap();
                    } else
                        bitmap = new BitmapDrawable(context.getResources(), uploadImg.getImagePath()).getBitmap();
                    // A file that is gone or is no image shows the logo
                    if (bitmap == null)
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.sidemenulogo);


                    double scalePercentage;

                    // Scales to a fixed width of 512 while keeping the aspect ratio. A 1024x768
                    // bitmap gives a scale of 0.5 and a height of 384, and a 256x256 bitmap gives
                    // 2.0, so 512x512. The int cast truncates: 1000x333 gives 0.512 times 333 =
                    // 170.496, stored as 170.
                    scalePercentage = (double) 512 / (double) bitmap.getWidth();

                    int newHeight = (int) (scalePercentage * (double) bitmap.getHeight());
                    int newWidth = 512;

                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);

                    imagesViewHolder.itemImgView.setImageBitmap(scaledBitmap);
                } else {
                    Picasso.get()
                            .load(uploadImg.getImagePath())
                            .placeholder(context.getResources().getDrawable(R.drawable.sidemenulogo))
                            .error(context.getResources().getDrawable(R.drawable.sidemenulogo))
                            .into(imagesViewHolder.itemImgView);
                }
            } else {
                // A null or blank path shows the logo, whichever mode the upload is in.
                imagesViewHolder.itemImgView.setImageDrawable(context.getResources().getDrawable(R.drawable.sidemenulogo));
            }

            // A tap on an image cell reports the UploadImg captured at bind time.
            imagesViewHolder.itemImgView.setOnClickListener(view -> {
                if (listener != null)
                    listener.onImageSelected(uploadImg);
            });

        }


    }

    @Override
    public int getItemCount() {
        // Reserves the extra picker cell: 3 images give 4 cells, and an empty or null list gives
        // 1.
        return (itemList != null && itemList.size() != 0) ? itemList.size() + 1 : 1;
    }


    @Override
    protected int getCellId() {
        return R.layout.cell_ad_img;
    }


}
