/*
 * Checks the specs section's banner of three forms: the title follows the current page, and the
 * right arrow stops at the last page with a toast instead of moving on.
 */
package com.telrevan.geli;

import static com.telrevan.geli.ProductTest.page;
import static com.telrevan.geli.ProductTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.telrevan.geli.acitivity.MainActivity;
import com.telrevan.geli.acitivity.util.BannerLayout;

import org.junit.Test;

/**
 * Job 14: the specs forms.
 */
public class NormsTest extends AppTest {

    @Test
    public void arrowsStepThroughTheFormsAndStopAtTheLast() {
        initialise();
        logIn();
        MainActivity main = openSection(2);
        View specs = page(main, "normsPage");
        BannerLayout banner = (BannerLayout) specs.findViewById(R.id.bl_banner);
        // The adapter is set only once the forms arrive, so it is polled for before its count is
        // read.
        waitFor(() -> banner.pager.getAdapter() != null);
        assertEquals(3, banner.pager.getAdapter().getCount());
        assertEquals("门店陈列规范", text(specs, R.id.tv_title));

        specs.findViewById(R.id.iv_right).performClick();
        specs.findViewById(R.id.iv_right).performClick();
        settle();
        // Two right clicks from page 0 reach page 2, the last of three.
        assertEquals(2, banner.pager.getCurrentItem());
        assertEquals("价签摆放规范", text(specs, R.id.tv_title));
        specs.findViewById(R.id.iv_right).performClick();
        // A third right click only raises this toast, and the next line checks that the page
        // stayed at 2.
        assertEquals("已到尾页", toast());
        assertEquals(2, banner.pager.getCurrentItem());

        specs.findViewById(R.id.iv_left).performClick();
        settle();
        assertEquals("展台灯光规范", text(specs, R.id.tv_title));
    }
}
