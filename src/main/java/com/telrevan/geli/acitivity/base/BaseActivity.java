package com.telrevan.geli.acitivity.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * Base for the activities, as BaseFragment is for the pages: the context, a wait dialog, page
 * navigation and the HTTP helpers.
 */
public class BaseActivity extends FragmentActivity {
    public Context context;
    public ProgressDialog waitDialog;

    /**
     * One AsyncHttpClient, created when the class loads, is shared by every activity.
     */
    private static AsyncHttpClient httpClient = new AsyncHttpClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        waitDialog = new ProgressDialog(this);
        waitDialog.setCanceledOnTouchOutside(false);
    }

    public void toNextPage(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public RequestHandle Get(String url, RequestParams params, ResponseHandlerInterface res) {
        return httpClient.get(this, url, params, res);
    }

    public RequestHandle Get(String url, ResponseHandlerInterface res) {
        return Get(url, null, res);
    }

    public RequestHandle Post(String url, RequestParams params, ResponseHandlerInterface res) {
        return httpClient.post(this, url, params, res);
    }
}
