/*
 * Decodes images from resources or files at reduced resolution in two passes: a bounds-only decode
 * fills outWidth and outHeight, calculateInSampleSize turns them into a subsampling factor, and a
 * second decode with that factor returns the bitmap.
 */
package com.github.melreria.qrscanner.j;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {

    public static Bitmap decodeSampledResource(Resources res, int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Returns 1 when the image fits both bounds; otherwise the smaller rounded ratio, so neither
     * side drops far below its target. The result can be 0, for example 100 high against 800
     * rounds to 0; the decoder treats values below 1 as 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // These hold rounded size ratios. For example, a 1200x1600 image against
            // 480x800 gives width 2.5, rounded to 3, and height 2. The smaller value, 2, is used.
            final int heightRatio = Math.round((float) height / reqHeight);
            final int widthRatio = Math.round((float)width / reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledFile(String path) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Files are always sized against a fixed 480 by 800 target.
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

}
