/*
 * Common base for the app's pages: it casts the host to MainActivity once the activity exists,
 * unregisters the page from the default EventBus when it is destroyed, and offers shared helpers
 * for toasts, starting activities and HTTP calls. All pages share one static AsyncHttpClient, and
 * each Get or Post stores its handle in requestHandle, so that field refers to the latest request
 * this fragment started.
 */
package com.telrevan.geli.acitivity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.telrevan.geli.acitivity.MainActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.greenrobot.eventbus.EventBus;

public class BaseFragment extends Fragment {
    public MainActivity mContext;
    protected RequestHandle requestHandle;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set only after the activity is created, so mContext is null in earlier callbacks such as
        // onAttach or onCreate; the cast requires the host to be MainActivity.
        mContext = (MainActivity) getActivity();
    }

    /**
     * The pages register on the default EventBus when they build their views; they leave it here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Empty here; a subclass may override it.
     */
    public void initToolbar() {

    }



    /**
     * Created once in the static block and shared by every fragment instance.
     */
    private static AsyncHttpClient httpClient;
    static {
        httpClient = new AsyncHttpClient();
    }

    /**
     * Static, so every fragment reuses one Toast: a new message replaces the text of the current
     * one instead of queuing another. It holds the application context, not an activity.
     */
    private static Toast toast = null;

    /**
     * 短暂显示Toast提示
     *
     * @param text
     */
    public void showToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(getActivity().getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    /**
     * 短暂显示Toast提示
     *
     * @param resid
     */
    public void showToast(int resid) {
        if (toast == null) {
            toast = Toast.makeText(getActivity().getApplicationContext(), getString(resid),
                    Toast.LENGTH_SHORT);
        } else {
            toast.setText(getString(resid));
        }
        toast.show();
    }

    /***
     * 启动新页面
     *
     * @param cls
     */
    public void toNextPage(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        startActivity(intent);

    }

    public void toNextPage(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        // Copies the bundle's entries into the intent so the started activity reads them from its
        // extras.
        intent.putExtras(bundle);
        startActivity(intent);

    }



    public RequestHandle Post(Context context, String url,
                              RequestParams params, ResponseHandlerInterface res) {
        // The handle is stored before it is returned, replacing the previous one.
        return requestHandle = httpClient.post(context, url, params, res);
    }

    public RequestHandle Post(Context context, String url,
                              ResponseHandlerInterface res) {
        // Sends no parameters by passing null to the four-argument form; Get does the same below.
        return Post(context, url, null, res);
    }

    public RequestHandle Get(Context context, String url, RequestParams params,
                             ResponseHandlerInterface res) {
        return requestHandle = httpClient.get(context, url, params, res);
    }

    public RequestHandle Get(Context context, String url,
                             ResponseHandlerInterface res) {
        return Get(context, url, null, res);
    }



}
