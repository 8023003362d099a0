package com.telrevan.geli.acitivity.util;

import android.content.Context;
import android.widget.Toast;

import com.telrevan.geli.acitivity.App;

/**
 * Short toasts, from a given context or from the application.
 */
public class ToastUtil {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text) {
        showToast(App.getApplication(), text);
    }
}
