package com.telrevan.geli.acitivity.util;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;

/**
 * The banner for downloaded pictures: each page shows the saved copy of its url.
 */
public class BannerLayout2 extends BannerLayout {

    public BannerLayout2(Context context) {
        super(context);
    }

    public BannerLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void showImage(ImageView page, String url) {
        page.setImageURI(Uri.fromFile(new File(DownPicUtil.isSave(getContext(), url))));
    }
}
