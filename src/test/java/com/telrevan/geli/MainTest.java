/*
 * Robolectric tests of MainActivity and the login dialog. Each test opens a section by its id
 * extra and acts on tabs or fields. It then checks which fragment is visible by tag, which
 * activity was started next, and the saved login preferences. A section that needs a login starts
 * LoginDialog with the requested page id and leaves the current page showing; a successful login
 * then shows the requested page.
 */
package com.telrevan.geli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telrevan.geli.acitivity.App;
import com.telrevan.geli.acitivity.MainActivity;
import com.telrevan.geli.acitivity.bean.EventUtil;
import com.telrevan.geli.acitivity.util.LoginDialog;
import com.telrevan.geli.acitivity.util.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Jobs 3, 5, 6 and 7 on the main screen: sections behind a login, the tabs, logging in and out.
 */
public class MainTest extends AppTest {

    static boolean shows(MainActivity main, String page) {
        // The page must already be added under that tag; otherwise the lookup returns null and
        // this call throws.
        return main.getSupportFragmentManager().findFragmentByTag(page).isVisible();
    }

    static Intent loginAskedFor(MainActivity main, int page) {
        // Takes the next started intent off the shadow's queue, so each call checks a new start;
        // it must be LoginDialog carrying the requested page id.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginDialog.class.getName(), login.getComponent().getClassName());
        assertEquals(page, login.getIntExtra("id", -1));
        return login;
    }

    @Test
    public void newsAsksForALoginOverTheProducts() {
        initialise();
        // Section 3 needs a login this test has not done, so the dialog is asked for page 3 while
        // the products page stays visible.
        MainActivity main = openSection(3);
        loginAskedFor(main, 3);
        assertTrue(shows(main, "productPage"));
    }

    @Test
    public void tabsSwitchPagesAndHighlightTheChosenOne() {
        initialise();
        MainActivity main = openSection(0);
        TextView specs = (TextView) main.findViewById(R.id.tv_name4);
        // The specs tab's text is white while another tab is chosen and turns black once it is
        // chosen.
        assertEquals(main.getResources().getColor(R.color.white), specs.getCurrentTextColor());
        main.findViewById(R.id.rl_image).performClick();
        settle();
        assertTrue(shows(main, "normsPage"));
        assertFalse(shows(main, "productPage"));
        assertEquals(main.getResources().getColor(R.color.black), specs.getCurrentTextColor());

        main.findViewById(R.id.rl_terminal).performClick();
        // The terminal tab asks for a login for page 1, and the specs page keeps showing.
        loginAskedFor(main, 1);
        assertTrue(shows(main, "normsPage"));
    }

    @Test
    public void logInChecksTheFieldsThenShowsTheTabAskedFor() {
        initialise();
        MainActivity main = openSection(0);
        main.findViewById(R.id.rl_message).performClick();
        // The message tab asks for page 3, and the dialog is built from that same intent so it
        // knows which page to open after logging in.
        LoginDialog dialog = Robolectric.buildActivity(LoginDialog.class, loginAskedFor(main, 3)).setup().get();
        EditText name = (EditText) dialog.findViewById(R.id.et_name);
        EditText pwd = (EditText) dialog.findViewById(R.id.et_pwd);
        View fix = dialog.findViewById(R.id.tv_fix);

        // The fields are checked in order, empty account first and then empty password, each with
        // its own toast.
        fix.performClick();
        assertEquals("请输入账号.", toast());
        name.setText("13800000001");
        fix.performClick();
        assertEquals("请输入密码.", toast());
        pwd.setText("wrong");
        fix.performClick();
        // The stub's answer arrives asynchronously; afterwards the flag stays off, status reads
        // its "-1" default and the password reads as empty.
        waitFor(() -> "密码错误.".equals(toast()));
        assertFalse(App.getApplication().isLogin());
        assertEquals("-1", SharedPreferencesUtils.getParam(main, "status", "-1"));
        assertEquals("", SharedPreferencesUtils.getParam(main, "pwd", ""));

        pwd.setText("demo1234");
        fix.performClick();
        // A correct login finishes the dialog; settle then lets the main screen show the message
        // page and the log-out button.
        waitFor(dialog::isFinishing);
        assertEquals("登录成功.", toast());
        settle();
        assertTrue(shows(main, "messagePage"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_out).getVisibility());
    }

    @Test
    public void aRestoredMainScreenRebuildsItsPagesAndAClosedOneHearsNoEvents() {
        initialise();
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", 2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // recreate destroys and rebuilds the activity as on a configuration change, and the
        // rebuilt one must show the specs page for id 2 again.
        controller.recreate();
        settle();
        assertTrue(shows(controller.get(), "normsPage"));
        // After destroy, no EventUtil subscriber may remain on the default bus.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(EventUtil.class));
    }

    @Test
    public void cancelClosesTheLogin() {
        // The dialog is started from a bare intent, without a main screen or initialising.
        Intent intent = new Intent().putExtra("id", 1);
        intent.setClassName("com.telrevan.geli", LoginDialog.class.getName());
        LoginDialog dialog = Robolectric.buildActivity(LoginDialog.class, intent).setup().get();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(dialog.isFinishing());
        assertFalse(App.getApplication().isLogin());
    }

    @Test
    public void logOutForgetsTheSavedLogin() {
        initialise();
        logIn();
        MainActivity main = openSection(0);
        // Marks the login as saved so log-out has a saved status to clear.
        SharedPreferencesUtils.setParam(main, "status", "1");
        View out = main.findViewById(R.id.tv_out);
        assertEquals(View.VISIBLE, out.getVisibility());
        out.performClick();
        assertEquals("0", SharedPreferencesUtils.getParam(main, "status", ""));
        // Reading with default "x" shows the password was stored as an empty string, not removed.
        assertEquals("", SharedPreferencesUtils.getParam(main, "pwd", "x"));
        assertFalse(App.getApplication().isLogin());
        assertEquals(View.GONE, out.getVisibility());
        assertEquals("已退出当前账号！", toast());
    }
}
