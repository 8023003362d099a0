/*
 * Static helpers with no shared state: they convert the screen's pixel size to dp and dp values to
 * pixels, start a view's combined slide and fade-in, pass an alpha fade-in on to a library helper,
 * and report whether an active network is connected. Each call reads the display metrics or the
 * connectivity service afresh.
 */
package com.telrevan.geli.acitivity.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;

import com.github.lazylibrary.util.ViewAnimationUtils;

/**
 * Screen sizes, dp conversion, the pages' entry animations and the network state.
 */
public class DeviceUtils {

    /**
     * The screen's width and height in dp.
     */
    public static int[] getAndroidScreenProperty(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Dividing pixels by density gives dp, and the cast truncates, so 1080 px at density 3.0
        // gives 360, and 1081 px also gives 360; index 0 holds the width and index 1 the height.
        return new int[]{(int) (dm.widthPixels / dm.density), (int) (dm.heightPixels / dm.density)};
    }

    /**
     * Reads the system resources' density, so no context is needed; adding 0.5 before truncating
     * rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 gives 28.
     */
    public static int dp2Px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Same rounding, using the given context's display density.
     */
    public static int dp2Px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Shows the view, fading it in while it moves through the given offsets (translationX when
     * horizontal, else translationY).
     */
    public static void translateGree(View view, float f1, float f2, float f3, float f4, float f5, long duration, boolean horizontal) {
        // Made visible first so the animation can be seen; the alpha animator starts at 0, so the
        // view stays hidden until the fade begins.
        view.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators run together for the one duration set below, and the five offsets are
        // keyframes passed through in order.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, horizontal ? "translationX" : "translationY", f1, f2, f3, f4, f5),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    public static void visibleViewByAlpha(View view, long duration) {
        ViewAnimationUtils.visibleViewByAlpha(view, duration);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
