/*
 * Bundles an image path, an id, a boolean flag and a Bitmap in one mutable holder. Nothing in the
 * class checks that the flag agrees with whether the path or the bitmap is set.
 */
package com.velleren.fastdeals.network.models;

import android.graphics.Bitmap;

public class UploadImg {

    private String imagePath;
    private String id;
    private boolean isBitmap;
    private Bitmap bitmap;


    public UploadImg(String imagePath, String id, boolean isBitmap, Bitmap bitmap) {
        this.imagePath = imagePath;
        this.id = id;
        this.isBitmap = isBitmap;
        this.bitmap = bitmap;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getId() {
        return id;
    }

    public boolean isBitmap() {
        return isBitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The two setBitmap overloads are independent: this one changes only the flag and the other
     * only the Bitmap, so replacing the bitmap leaves the flag as it was. setBitmap(null) resolves
     * to the Bitmap overload, since a boolean cannot be null.
     */
    public void setBitmap(boolean isBitmap) {
        this.isBitmap = isBitmap;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
