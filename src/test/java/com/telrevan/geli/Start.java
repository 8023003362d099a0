/*
 * Builds the launcher activity, waits until its splash image has a drawable, then draws the
 * window's decor view into an ARGB_8888 bitmap and writes it as a PNG under target.
 */
package com.telrevan.geli;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.telrevan.geli.acitivity.GreeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start (README): runs the launcher activity against the backend replacement and writes what
 * the screen shows to target/home.png.
 */
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        GreeActivity home = Robolectric.buildActivity(GreeActivity.class).setup().get();
        // The splash picture arrives after setup, so drawing before it has a drawable would
        // capture an empty image.
        waitFor(() -> ((android.widget.ImageView) home.findViewById(R.id.splash_img)).getDrawable() != null);
        settle();
        View screen = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality argument 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The home screen is in target/home.png");
    }
}
