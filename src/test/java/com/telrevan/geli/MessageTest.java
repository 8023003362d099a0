/*
 * Drives the news section through its message list and one message's detail, against the server
 * held in the inherited server field. The first test opens section 3, waits for three messages,
 * checks that their titles were also saved under the "message" preference, opens the second
 * message and goes back. The second test loads the list once, then removes the active network and
 * stops the server, so the next opening of the section must show the earlier list.
 */
package com.telrevan.geli;

import static com.telrevan.geli.MainTest.shows;
import static com.telrevan.geli.ProductTest.count;
import static com.telrevan.geli.ProductTest.item;
import static com.telrevan.geli.ProductTest.page;
import static com.telrevan.geli.ProductTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.telrevan.geli.acitivity.MainActivity;
import com.telrevan.geli.acitivity.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 15 and 16: the news and a message's detail.
 */
public class MessageTest extends AppTest {

    @Test
    public void newsOpensAMessageAndGoesBack() {
        initialise();
        logIn();
        MainActivity main = openSection(3);
        View news = page(main, "messagePage");
        waitFor(() -> count(news, R.id.rc_message) == 3);
        // getParam returns an Object, so it is turned into a string before searching it for a
        // title the server sent.
        assertTrue(SharedPreferencesUtils.getParam(main, "message", "").toString().contains("春季门店培训安排"));

        // Position 1 is the second message; the checks below expect that message's title, body
        // start and time.
        item(news, R.id.rc_message, 1).findViewById(R.id.ll_msg_container).performClick();
        View detail = page(main, "messageDetailPage");
        // The detail is filled in only after its own request returns, so the title is polled for
        // instead of being read right after the click.
        waitFor(() -> text(detail, R.id.tv_title).equals("春季门店培训安排"));
        assertTrue(shows(main, "messageDetailPage"));
        assertTrue(text(detail, R.id.tv_content).startsWith("各门店请于本月底前"));
        assertEquals("2024-03-12 14:00:00", text(detail, R.id.tv_time));

        detail.findViewById(R.id.iv_back).performClick();
        settle();
        assertTrue(shows(main, "messagePage"));
    }

    @Test
    public void offlineTheCachedNewsShow() {
        initialise();
        logIn();
        View news = page(openSection(3), "messagePage");
        waitFor(() -> count(news, R.id.rc_message) == 3);

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info and nothing listening on the port, a list shown after this
        // cannot come from a new request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        server.stop(0);
        server = null;
        View offline = page(openSection(3), "messagePage");
        assertEquals(3, count(offline, R.id.rc_message));
        // Position 2 is the last of the three, checked by title to show the order is kept offline.
        assertEquals("售后服务热线调整通知", text(item(offline, R.id.rc_message, 2), R.id.tv_title));
    }
}
