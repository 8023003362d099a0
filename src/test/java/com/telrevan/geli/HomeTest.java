/*
 * Robolectric tests of the home activity against the stub backend. Each test builds GreeActivity
 * and acts through its views or saved preferences. It pumps the main looper with the shared
 * waitFor and settle helpers, then checks views, the latest toast, started intents or the
 * application's state. Tests that initialise press the download button and wait for the "download"
 * preference to reach "10000" before asserting.
 */
package com.telrevan.geli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrevan.geli.acitivity.App;
import com.telrevan.geli.acitivity.GreeActivity;
import com.telrevan.geli.acitivity.MainActivity;
import com.telrevan.geli.acitivity.bean.AllPro;
import com.telrevan.geli.acitivity.util.DownPicUtil;
import com.telrevan.geli.acitivity.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Jobs 1 to 4: the home screen, initialising, opening a section and leaving.
 */
public class HomeTest extends AppTest {

    @Test
    public void homeShowsTheTilesTheMarkAndTheServersBackground() {
        GreeActivity home = Robolectric.buildActivity(GreeActivity.class).setup().get();
        // Both waits poll the looper; the second waits for a non-empty "right" preference, because
        // the default "" means it has not been written yet.
        waitFor(() -> ((ImageView) home.findViewById(R.id.splash_img)).getDrawable() != null);
        waitFor(() -> !"".equals(SharedPreferencesUtils.getParam(home, "right", "")));
        settle();
        // settle has let the entry animations run, so each of the four tiles must now be visible.
        for (int tile : new int[]{R.id.ll_product, R.id.ll_unit, R.id.ll_terminal, R.id.ll_image}) {
            assertEquals(View.VISIBLE, home.findViewById(tile).getVisibility());
        }
        assertTrue(((TextView) home.findViewById(R.id.tv_mark)).getText().toString().endsWith("PRODUCTS EXHIBITIONS & SERVICE"));
        // The "left" preference must name the stub server's splash asset.
        String left = SharedPreferencesUtils.getParam(home, "left", "").toString();
        assertTrue(left.contains("asset-splash.png"));
    }

    @Test
    public void aSavedLoginLogsInAgainByItself() {
        // Built but not set up, only to get a context for writing a saved login before a second
        // home starts.
        GreeActivity first = Robolectric.buildActivity(GreeActivity.class).get();
        SharedPreferencesUtils.setParam(first, "status", "1");
        SharedPreferencesUtils.setParam(first, "phone", "13800000001");
        SharedPreferencesUtils.setParam(first, "pwd", "demo1234");
        // A fresh home that finds status "1" with stored credentials must log in without any
        // click; the wait polls the application's login flag.
        Robolectric.buildActivity(GreeActivity.class).setup();
        waitFor(() -> App.getApplication().isLogin());
        assertEquals("登录成功.", toast());
    }

    @Test
    public void initialiseSavesTheProductsAndEveryPicture() {
        GreeActivity home = initialise();
        assertEquals("下载完成.", toast());
        AllPro allPro = App.getApplication().getAllPro();
        // Expects the three categories served by the stub data.
        assertEquals(3, allPro.getData().size());
        for (AllPro.DataBean category : allPro.getData()) {
            // isSave returns "-11" when no file is saved, so every category thumbnail and product
            // picture must be on disk.
            assertNotEquals("-11", DownPicUtil.isSave(home, category.getCate_thumb()));
            for (AllPro.DataBean.ListBean product : category.getList()) {
                for (String picture : product.getContent_img()) {
                    assertNotEquals("-11", DownPicUtil.isSave(home, picture));
                }
            }
        }
    }

    @Test
    public void initialiseWithoutTheServerSaysItFailed() {
        GreeActivity home = Robolectric.buildActivity(GreeActivity.class).setup().get();
        // Stops the shared server and clears the field, so the next test's setup starts a new one.
        server.stop(0);
        server = null;
        home.findViewById(R.id.iv_down).performClick();
        waitFor(() -> "初始化失败.".equals(toast()));
        // A failed initialise leaves no product data in the application.
        assertEquals(null, App.getApplication().getAllPro());
    }

    @Test
    public void aSectionOpensOnlyOnceInitialised() {
        GreeActivity home = Robolectric.buildActivity(GreeActivity.class).setup().get();
        // Before initialising, a tile only shows a hint toast and starts nothing.
        home.findViewById(R.id.iv1).performClick();
        assertEquals("请点击右上角进行初始化操作.", toast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        home = initialise();
        // After initialising, iv3 passes section id 2 to MainActivity and finishes the home.
        home.findViewById(R.id.iv3).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("id", -1));
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOnceAsksForASecondPress() {
        GreeActivity home = Robolectric.buildActivity(GreeActivity.class).setup().get();
        // onKeyUp must consume the first back press and show the exit hint instead of finishing.
        assertTrue(home.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", toast());
        assertNotNull(home);
    }
}
