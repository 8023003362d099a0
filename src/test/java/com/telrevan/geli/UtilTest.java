/*
 * Checks DownPicUtil and SharedPreferencesUtils directly with the application context. A picture
 * is reported as "-11" by isSave until downPic stores it, after which isSave gives the stored path
 * and getFileName gives the same name for the url and that path. A picture the server lacks is
 * reported as "-11" both by the callback and by isSave afterwards. Stored preferences come back
 * with the type of the default passed to getParam.
 */
package com.telrevan.geli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.telrevan.geli.acitivity.util.DownPicUtil;
import com.telrevan.geli.acitivity.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The rules the pages rest on: saved pictures and typed preferences.
 */
public class UtilTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aPictureIsFoundUnderOneKeyOnceSaved() {
        String url = System.getProperty("geli.host") + "img/" + firstPicture();
        // Before the download, isSave answers "-11", the same value the callback gives for a
        // failed download in the next test.
        assertEquals("-11", DownPicUtil.isSave(context, url));
        AtomicReference<String> saved = new AtomicReference<>();
        DownPicUtil.downPic(context, url, saved::set);
        // downPic reports through its callback once the download ends, so the result is polled.
        waitFor(() -> saved.get() != null);
        assertEquals(saved.get(), DownPicUtil.isSave(context, url));
        assertTrue(new File(saved.get()).length() > 0);
        // The url and the saved path both give the same file name.
        assertEquals(DownPicUtil.getFileName(context, url), DownPicUtil.getFileName(context, saved.get()));
    }

    @Test
    public void aPictureThatCannotBeHadIsNotSaved() {
        String url = System.getProperty("geli.host") + "img/none.png";
        AtomicReference<String> saved = new AtomicReference<>();
        DownPicUtil.downPic(context, url, saved::set);
        waitFor(() -> saved.get() != null);
        assertEquals("-11", saved.get());
        assertEquals("-11", DownPicUtil.isSave(context, url));
    }

    @Test
    public void preferencesComeBackAsTheTypeOfTheDefault() {
        SharedPreferencesUtils.setParam(context, "count", 3);
        SharedPreferencesUtils.setParam(context, "on", true);
        SharedPreferencesUtils.setParam(context, "name", "a");
        assertEquals(3, SharedPreferencesUtils.getParam(context, "count", 0));
        assertEquals(true, SharedPreferencesUtils.getParam(context, "on", false));
        assertEquals("a", SharedPreferencesUtils.getParam(context, "name", ""));
        // A key never stored returns the default itself, here a Long.
        assertEquals(7L, SharedPreferencesUtils.getParam(context, "missing", 7L));
        // A stored int comes back as an Integer, not as its text.
        assertNotEquals("3", SharedPreferencesUtils.getParam(context, "count", 0));
    }

    private static String firstPicture() {
        // Uses the first name that File.list returns, in no fixed order; a missing folder gives
        // null and an empty one has no index 0, and either way this throws.
        return new File("stubs/server/data/img").list()[0];
    }
}
