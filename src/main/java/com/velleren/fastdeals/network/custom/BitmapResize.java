/*
 * Makes a downscaled Bitmap from a content Uri in two decoding passes. The first pass reads only
 * the image's pixel size, and calculateInSampleSize turns that size into a power-of-two shrink
 * factor. The second pass decodes the real pixels at that factor, so the full-size image is never
 * held in memory.
 */
package com.velleren.fastdeals.network.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapResize {

    public static Bitmap thumbnail(Context context, Uri source, int minWidth, int minHeight) throws IOException {
        InputStream input = context.getContentResolver().openInputStream(source);

        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream returns null and only fills outWidth and
        // outHeight, so this pass allocates no pixels.
        onlyBoundsOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);


        onlyBoundsOptions.inSampleSize = calculateInSampleSize(onlyBoundsOptions, minWidth, minHeight);
        input.close();

        // The first pass has consumed the stream, so it must be opened again before the real
        // decode.
        input = context.getContentResolver().openInputStream(source);
        onlyBoundsOptions.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();

        return bitmap;
    }

    /**
     * Returns the power of two to pass as inSampleSize. For a 4000x3000 image and a 500x500
     * minimum, the halves are 2000 and 1500. The factor doubles from 1 to 2 to 4, then stops
     * because 375 and 500 are not above 500, so the decode yields about 1000x750.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int minWidth, int minHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image already within both limits keeps a factor of 1 and is never enlarged.
        if (height > minHeight || width > minWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest heightRatio and widthRatio that is a power of 2 and keeps either
            // height and width larger than the requested height and width.
            while (((halfHeight / inSampleSize) > minHeight) || ((halfWidth / inSampleSize) > minWidth)) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
