/*
 * Decodes an image file in two passes: first only its bounds, then its pixels at a power-of-two
 * sample size that keeps both sides at or above the requested size.
 */
package com.telrevan.geli.acitivity.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes picture files scaled down to about the size they are shown at.
 */
public class ImageViewUtil {

    public static Bitmap decodeSampledBitmapFromResource(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles while both halved sides still meet the request, so a 4000x3000 file asked for at
        // 1000x700 goes to 2, then 4 (1000x750), and stops before 8.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
