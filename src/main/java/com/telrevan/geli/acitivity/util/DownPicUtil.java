package com.telrevan.geli.acitivity.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads pictures into the app's own storage, one file per picture named after the url's file
 * name, so that pages can show them offline.
 */
public class DownPicUtil {
    public static final String NOT_SAVED = "-11";

    public interface DownFinishListener {
        void getDownPath(String s);
    }

    /**
     * Fetches the picture on a background thread, saves it and then hands the saved path, or "-11"
     * when it could not be had, to the listener on that thread.
     */
    public static void downPic(final Context context, final String url, final DownFinishListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = NOT_SAVED;
                try {
                    File file = new File(picDir(context), getFileName(context, url));
                    file.getParentFile().mkdirs();
                    File part = new File(file.getPath() + ".part");
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        connection.disconnect();
                    }
                    if (part.renameTo(file)) {
                        path = file.getAbsolutePath();
                    }
                } catch (Exception e) {
                    L.e("download failed: " + url + " " + e);
                }
                listener.getDownPath(path);
            }
        }).start();
    }

    /**
     * The saved copy's path, or "-11" when the picture is not saved.
     */
    public static String isSave(Context context, String url) {
        File file = new File(picDir(context), getFileName(context, url));
        return file.exists() ? file.getAbsolutePath() : NOT_SAVED;
    }

    /**
     * The cache key of a picture: its file name, the same for the url and for the saved copy.
     */
    public static String getFileName(Context context, String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    private static File picDir(Context context) {
        return new File(context.getFilesDir(), "pic");
    }
}
