/*
 * Stand-in for the one member of the lazylibrary utility library that the app calls; that library
 * is not served by a package registry. Written here from its caller.
 */
package com.github.lazylibrary.util;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class ViewAnimationUtils {

    /**
     * Makes the view visible, fading it in over the given milliseconds.
     */
    public static void visibleViewByAlpha(View view, long duration) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(duration);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }
}
