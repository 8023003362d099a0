package com.telrevan.geli.acitivity.util;

import android.app.Activity;
import android.content.Context;

/**
 * Leaves the app.
 */
public class ActivityUtil {
    private static final ActivityUtil appManager = new ActivityUtil();

    public static ActivityUtil getAppManager() {
        return appManager;
    }

    /**
     * Finishes the given activity with every activity below it in its task, then ends the process.
     */
    public void AppExit(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
