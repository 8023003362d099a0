package com.telrevan.geli;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telrevan.geli.acitivity.App;
import com.telrevan.geli.acitivity.GreeActivity;
import com.telrevan.geli.acitivity.MainActivity;
import com.telrevan.geli.acitivity.util.SharedPreferencesUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.StubServer;

import com.sun.net.httpserver.HttpServer;

/**
 * Runs the app under Robolectric against the backend replacement from stubs/, on the address that
 * the "geli.host" setting names (see pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The backend replacement, shared by the tests; a test that stops it sets this to null. */
    static HttpServer server;

    @Before
    public void setUpHost() throws Exception {
        if (server == null) {
            server = StubServer.start(URI.create(System.getProperty("geli.host")).getPort());
        }
        // Each test gets a new application and activity stack: the pages of the last one must not
        // hear its events, nor its picture loader outlive its files.
        forget(EventBus.class, "defaultInstance");
        forget(Glide.class, "glide");
        // The host's part: Robolectric leaves nativeLibraryDir null, which Fresco's SoLoader needs.
        File libs = new File(RuntimeEnvironment.getApplication().getFilesDir(), "lib");
        libs.mkdirs();
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = libs.getPath();
    }

    private static void forget(Class<?> singleton, String field) throws Exception {
        Field instance = singleton.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until the condition holds, for at most 15 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the pages' delayed events and animations run. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Initialises as a user does: the home's top-right button, then waits for every download. */
    public static GreeActivity initialise() {
        GreeActivity home = Robolectric.buildActivity(GreeActivity.class).setup().get();
        home.findViewById(R.id.iv_down).performClick();
        waitFor(() -> "10000".equals(SharedPreferencesUtils.getParam(home, "download", "")));
        return home;
    }

    /** Opens MainActivity on a section as the home's tiles do. */
    public static MainActivity openSection(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", id);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return main;
    }

    public static void logIn() {
        App.getApplication().setLogin(true);
    }
}
