/*
 * Walks the product section from the category grid to a category's list, a product's detail with
 * its tabs, the scene page and the page tagged productDetailPage (page seven), and supplies the
 * static lookups that the other section tests import. page finds a fragment's view by tag, item
 * waits for a RecyclerView row at a position, and count and text read adapter sizes and label
 * texts. openProduct and showProduct chain these to reach a product's detail. showProduct clears
 * the app's stored product detail and then waits for it to be set again, which is how callers know
 * the new product's data has arrived.
 */
package com.telrevan.geli;

import static com.telrevan.geli.MainTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevan.geli.acitivity.App;
import com.telrevan.geli.acitivity.MainActivity;
import com.telrevan.geli.acitivity.util.BannerLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 8 to 12: categories, a category's products, a product's detail, its scenes and page 7.
 */
public class ProductTest extends AppTest {

    static View page(MainActivity main, String tag) {
        // findFragmentByTag gives null for a tag not yet added, so a call made before that page
        // exists ends in a NullPointerException, not a failed assertion.
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    static View item(View page, int list, int position) {
        RecyclerView recyclerView = (RecyclerView) page.findViewById(list);
        // Rows are laid out after the adapter is set, so the holder is polled for; a position past
        // the end of the list never gets one, and the wait is never met.
        waitFor(() -> recyclerView.findViewHolderForAdapterPosition(position) != null);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(View page, int list) {
        // Reads the adapter's total, not the rows laid out, so rows off screen count too; a list
        // with no adapter yet throws a NullPointerException.
        return ((RecyclerView) page.findViewById(list)).getAdapter().getItemCount();
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** From the categories to the detail of the product at that place of the first category. */
    static MainActivity openProduct(int position) {
        // Tests that use openProduct get initialise from here and do not call it themselves.
        initialise();
        MainActivity main = openSection(0);
        showProduct(main, position);
        return main;
    }

    static void showProduct(MainActivity main, int position) {
        // Clearing the stored detail keeps the wait at the end honest: otherwise a detail left
        // over from an earlier product would satisfy it at once, before the new one loads.
        App.getApplication().setProductDetail(null);
        // Always opens the first category, so position counts products of that category only.
        item(page(main, "productPage"), R.id.rc_pro, 0).findViewById(R.id.ll_container).performClick();
        settle();
        item(page(main, "ProductListPage"), R.id.rc_pro, position).findViewById(R.id.iv_bg).performClick();
        settle();
        waitFor(() -> App.getApplication().getProductDetail() != null);
    }

    @Test
    public void categoriesShowTheirThumbnailsAndOpenTheirList() {
        initialise();
        MainActivity main = openSection(0);
        View products = page(main, "productPage");
        // Three categories are expected; the third, opened below, lists two products.
        assertEquals(3, count(products, R.id.rc_pro));
        View first = item(products, R.id.rc_pro, 0);
        assertEquals("Air Conditioners", text(first, R.id.tv_en_name));
        // A drawable shows that the thumbnail was fetched and decoded, which needs the native
        // graphics mode set for this package.
        assertNotNull(((ImageView) first.findViewById(R.id.iv_bg)).getDrawable());
        item(products, R.id.rc_pro, 2).findViewById(R.id.ll_container).performClick();
        settle();
        assertTrue(shows(main, "ProductListPage"));
        View list = page(main, "ProductListPage");
        assertEquals("取暖器", text(list, R.id.tv_pro_title));
        assertEquals(2, count(list, R.id.rc_pro));
        assertEquals("HT-E13", text(item(list, R.id.rc_pro, 0), R.id.tv_model_name));
        list.findViewById(R.id.iv_back).performClick();
        settle();
        assertTrue(shows(main, "productPage"));
    }

    @Test
    public void detailShowsItsThreeTabs() {
        MainActivity main = openProduct(1);
        assertTrue(shows(main, "pageNew"));
        View detail = page(main, "pageNew");
        // The label must end in " | " with nothing after it, so for this product the part after
        // the bar is empty.
        assertEquals("立柜式空调 | ", text(detail, R.id.tv_pro_name));
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.ll_pro_detail)).getChildCount());

        detail.findViewById(R.id.iv_pro_specifics).performClick();
        settle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pro_specifics).getVisibility());
        String url = shadowOf((WebView) detail.findViewById(R.id.mWebView)).getLastLoadedUrl();
        // The web tab loads the product's content page from the host in the geli.host property;
        // 102 is the id of the product at position 1 of the first category.
        assertEquals(System.getProperty("geli.host") + "content/102.html", url);
        assertEquals(2, ((BannerLayout) detail.findViewById(R.id.bl_banner)).pager.getAdapter().getCount());

        detail.findViewById(R.id.iv_pro_show).performClick();
        settle();
        // The scene tab puts one view into fl_container, holding two children like the scene page
        // below.
        ViewGroup scene = (ViewGroup) ((FrameLayout) detail.findViewById(R.id.fl_container)).getChildAt(0);
        assertEquals(2, scene.getChildCount());

        detail.findViewById(R.id.iv_back).performClick();
        settle();
        assertTrue(shows(main, "ProductListPage"));
    }

    @Test
    public void scenesPlaceTheProductAndGoBackToPageSeven() {
        MainActivity main = openProduct(0);
        page(main, "pageNew").findViewById(R.id.iv_scene).performClick();
        settle();
        assertTrue(shows(main, "scenePage"));
        View scenes = page(main, "scenePage");
        assertEquals(2, ((ViewPager) scenes.findViewById(R.id.viewpager)).getAdapter().getCount());
        FrameLayout container = (FrameLayout) scenes.findViewById(R.id.fl_container);
        ViewGroup scene = (ViewGroup) container.getChildAt(0);
        View product = scene.getChildAt(1);
        // the first scene is 800x600 with the product at x 420, scaled to the frame's height
        double scale = container.getMeasuredHeight() / 600.0;
        FrameLayout.LayoutParams place = (FrameLayout.LayoutParams) product.getLayoutParams();
        // For a frame measured 1200 high, scale is 2, so the left margin must be about 840 and the
        // width about 600, each within 1 pixel.
        assertEquals(420 * scale, place.leftMargin, 1);
        assertEquals(300 * scale, place.width, 1);

        scenes.findViewById(R.id.iv_back).performClick();
        settle();
        // Back from the scenes leads to page seven, not to pageNew, from which the scenes were
        // opened.
        assertTrue(shows(main, "productDetailPage"));
        View seven = page(main, "productDetailPage");
        assertEquals("壁挂式变频空调", text(seven, R.id.tv_title));
        assertEquals("一级能效 变频静音", text(seven, R.id.tv_subtitle));
        assertEquals(2, ((BannerLayout) seven.findViewById(R.id.bl_banner)).pager.getAdapter().getCount());
        seven.findViewById(R.id.iv_scene).performClick();
        settle();
        assertTrue(shows(main, "scenePage"));
    }

    @Test
    public void anotherProductsScenesReplaceTheThumbnails() {
        // Product 1 has three scene thumbnails and product 0 has two; switching from one to the
        // other checks that the old ones are detached instead of kept beside the new ones.
        MainActivity main = openProduct(1);
        page(main, "pageNew").findViewById(R.id.iv_scene).performClick();
        settle();
        ViewPager thumbnails = (ViewPager) page(main, "scenePage").findViewById(R.id.viewpager);
        List<View> first = new ArrayList<>();
        // The children are copied out first, because the pager's own child list changes when the
        // scenes are replaced.
        for (int i = 0; i < thumbnails.getChildCount(); i++) {
            first.add(thumbnails.getChildAt(i));
        }
        assertEquals(3, first.size());

        // Going back through the product tab lets showProduct start again from the first category.
        main.findViewById(R.id.rl_product).performClick();
        settle();
        showProduct(main, 0);
        page(main, "pageNew").findViewById(R.id.iv_scene).performClick();
        settle();
        // thumbnails still refers to the pager taken above, so the scene page was refilled in
        // place and now holds product 0's two scenes.
        assertEquals(2, thumbnails.getChildCount());
        for (View old : first) {
            assertNull(old.getParent());
        }

        // a product whose scene list came empty shows an empty scene page
        App.getApplication().getProductDetail().getData().setSketch(new ArrayList<>());
        // The emptied list is set before going back, so page seven reads it when the scenes are
        // opened again.
        page(main, "scenePage").findViewById(R.id.iv_back).performClick();
        settle();
        page(main, "productDetailPage").findViewById(R.id.iv_scene).performClick();
        settle();
        assertTrue(shows(main, "scenePage"));
        // With no scenes the pager is emptied instead of keeping the two thumbnails from before.
        assertEquals(0, thumbnails.getChildCount());
    }

    @Test
    public void theDetailsLinksAndConfirmationsAreAnswered() {
        MainActivity main = openProduct(0);
        WebView web = (WebView) page(main, "pageNew").findViewById(R.id.mWebView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A link on the backend's host is taken by the app: true is returned and an ACTION_VIEW
        // activity is started.
        assertTrue(client.shouldOverrideUrlLoading(web, System.getProperty("geli.host") + "manual.html"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent
        // that no activity matches, so the next call passing shows that the made-up scheme is left
        // to the WebView without an error escaping.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertFalse(client.shouldOverrideUrlLoading(web, "nothing-opens-this:1"));

        // a confirmation waits for its answer: back leaves it open, 取消 answers and closes it
        shadowOf(web).getWebChromeClient().onJsConfirm(web, "", "删除?", new JsResult(result -> { }));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Back does not dismiss the dialog, so a confirmation cannot be left without an answer.
        confirm.onBackPressed();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(confirm.isShowing());
    }

    @Test
    public void aProductWithoutScenesSaysSo() {
        MainActivity main = openProduct(2);
        page(main, "pageNew").findViewById(R.id.iv_scene).performClick();
        // Product 2 of the first category has no scenes, so the click only shows this toast and
        // the detail page stays in front.
        assertEquals("暂无场景展示数据.", toast());
        assertTrue(shows(main, "pageNew"));
    }
}
