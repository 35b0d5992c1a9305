/*
 * Provides an OkHttp request body that streams a shrunk JPEG copy of a content Uri instead of the
 * original file. The image is resized and compressed only when OkHttp calls writeTo, using
 * BitmapResize with the stored minimum size. The Context is held weakly and released once the body
 * has been written.
 */
package com.velleren.fastdeals.network.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ResizeRequestBody extends RequestBody {

    /**
     * Held weakly so a pending request does not keep an Activity alive. If the Context has been
     * collected, writeTo sends an empty body.
     */
    private WeakReference<Context> contextRef;
    private Uri uri;
    private int minWidth, minHeight;

    public ResizeRequestBody(Context context, Uri uri, int minWidth, int minHeight) {
        this.contextRef = new WeakReference<>(context);
        this.uri = uri;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try {
            Context context = contextRef.get();
            if(context != null) {
                Bitmap bitmap = BitmapResize.thumbnail(context, uri, minWidth, minHeight);
                // BitmapResize returns null when the Uri cannot be decoded as an image; failing
                // here aborts the request instead of sending nothing.
                if (bitmap == null)
                    throw new IOException("Not an image: " + uri);
                // JPEG at quality 75 is written straight into the network sink, so the full
                // compressed bytes are never buffered here.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, sink.outputStream());
            }
        } finally {
            // Because the reference is cleared after the first write, any later call to writeTo on
            // this instance finds no Context and writes nothing.
            this.contextRef.clear(); // release the reference!!!
        }
    }

    @Override
    public long contentLength() throws IOException {
        return -1; // length is unknown until the resized image is written
    }
}
