package com.github.melreria.qrscanner.share;

import android.content.Context;

/**
 * A ImageSharer sends the image at the given path to a sharing target.
 */
public interface ImageSharer {
    /**
     * Returns false for an empty path; the shown implementations otherwise return true once the
     * request is handed over.
     */
    boolean sendImage(Context context, String path);
}
