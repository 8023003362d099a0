/*
 * Tests the training section, whose two lists, videos and documents, come from api/training/index,
 * with type 0 for videos. The first test switches tabs, filters both lists by a search word,
 * clears the word, and opens a document and a video as view intents. The second adds a server
 * context for a while that answers videos with an empty list and documents with 500. It then
 * removes that context and checks that going to another section and back loads both lists again.
 */
package com.telrevan.geli;

import static com.telrevan.geli.ProductTest.count;
import static com.telrevan.geli.ProductTest.item;
import static com.telrevan.geli.ProductTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.telrevan.geli.acitivity.MainActivity;

import com.sun.net.httpserver.HttpContext;

import org.junit.Test;

/**
 * Job 13: the training videos and documents.
 */
public class TerminalTest extends AppTest {

    @Test
    public void trainingListsSearchesAndOpensItsItems() {
        initialise();
        logIn();
        MainActivity main = openSection(1);
        View training = page(main, "terminalPage");
        // The two lists arrive from separate requests, so the wait covers both counts.
        waitFor(() -> count(training, R.id.rc_video) == 3 && count(training, R.id.rc_doc) == 3);

        training.findViewById(R.id.tv_doc).performClick();
        assertEquals(View.VISIBLE, training.findViewById(R.id.rc_doc).getVisibility());
        // The video list is INVISIBLE rather than GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, training.findViewById(R.id.rc_video).getVisibility());

        ((EditText) training.findViewById(R.id.et_search)).setText("净化器");
        training.findViewById(R.id.tv_search).performClick();
        // One video and one document match the word, so the search filters both lists, not only
        // the one shown.
        assertEquals(1, count(training, R.id.rc_video));
        assertEquals(1, count(training, R.id.rc_doc));
        ((EditText) training.findViewById(R.id.et_search)).setText("");
        training.findViewById(R.id.tv_search).performClick();
        // An empty search brings back all three documents.
        assertEquals(3, count(training, R.id.rc_doc));

        item(training, R.id.rc_doc, 2).findViewById(R.id.iv_bg).performClick();
        Intent document = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, document.getAction());
        // The document is meant for a browser: the intent carries CATEGORY_BROWSABLE and the full
        // url built from the item's path.
        assertTrue(document.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertTrue(document.getDataString().endsWith("docs/store-checklist.html"));

        training.findViewById(R.id.tv_video).performClick();
        settle();
        item(training, R.id.rc_video, 0).findViewById(R.id.iv_bg).performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals("video/*", video.getType());
        assertTrue(video.getDataString().endsWith("media/ac-install.mp4"));
    }

    @Test
    public void aFailedDocumentListIsAskedForAgain() {
        initialise();
        logIn();
        // the videos come, empty, and the documents fail
        HttpContext failing = server.createContext("/api/training/index", exchange -> {
            byte[] videos = "{\"code\":200,\"msg\":\"\",\"data\":{\"list\":[]}}".getBytes();
            boolean video = exchange.getRequestURI().getQuery().contains("type=0");
            // Any request other than type=0 gets status 500, and the length -1 means the response
            // has no body.
            exchange.sendResponseHeaders(video ? 200 : 500, video ? videos.length : -1);
            exchange.getResponseBody().write(video ? videos : new byte[0]);
            exchange.close();
        });
        MainActivity main;
        try {
            main = openSection(1);
            waitFor(() -> "数据加载失败.".equals(toast()));
            View training = page(main, "terminalPage");
            ((EditText) training.findViewById(R.id.et_search)).setText("净化器");
            training.findViewById(R.id.tv_search).performClick();
            // The failed document list leaves rc_doc empty, and a search over it stays at zero
            // items.
            assertEquals(0, count(training, R.id.rc_doc));
        } finally {
            // Removing the context in finally brings back the normal answers even when an
            // assertion above fails, so the reload below and later tests see the full lists.
            server.removeContext(failing);
        }
        main.findViewById(R.id.rl_product).performClick();
        settle();
        main.findViewById(R.id.rl_terminal).performClick();
        View training = page(main, "terminalPage");
        // Coming back to the section requests both lists again, and each now has three items.
        waitFor(() -> count(training, R.id.rc_video) == 3 && count(training, R.id.rc_doc) == 3);
    }
}
