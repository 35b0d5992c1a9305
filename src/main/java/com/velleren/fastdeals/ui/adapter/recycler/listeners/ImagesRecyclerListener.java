/*
 * Callbacks for choosing an existing UploadImg or asking to pick a new image.
 */
package com.velleren.fastdeals.ui.adapter.recycler.listeners;

import com.velleren.fastdeals.network.models.UploadImg;

public interface ImagesRecyclerListener {

    void onImageSelected(UploadImg uploadImg);

    void onPickImageClicked();
}
