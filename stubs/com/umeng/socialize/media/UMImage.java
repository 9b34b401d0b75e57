// Stand-in for Umeng social's UMImage: the image a ShareAction is given.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    /**
     * The bitmap is dropped here; Umeng's UMImage keeps it for sharing.
     */
    public UMImage(Context context, Bitmap bitmap) {
    }
}
