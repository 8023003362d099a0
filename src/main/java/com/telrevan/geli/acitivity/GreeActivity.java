/*
 * Shows a full-screen start page with four entry icons that open MainActivity on a chosen page,
 * plus background images that are loaded from cache first and then refreshed from the server. On
 * create it logs in again with saved credentials if the status preference is "1". Tapping the
 * download icon runs a chain: getAllProduct fetches and stores the product data, then GetAllImg
 * fetches an image list. That list is downloaded one file at a time by downFinishListener, which
 * reports progress through handler. The four entry icons stay blocked until that product data is
 * loaded, either from preferences in initView or by this chain.
 */
package com.telrevan.geli.acitivity;

import android.animation.AnimatorSet;
import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrevan.geli.R;
import com.telrevan.geli.acitivity.base.BaseActivity;
import com.telrevan.geli.acitivity.bean.AllPro;
import com.telrevan.geli.acitivity.bean.EventUtil;
import com.telrevan.geli.acitivity.bean.Imgs;
import com.telrevan.geli.acitivity.util.ActivityUtil;
import com.telrevan.geli.acitivity.util.DeviceUtils;
import com.telrevan.geli.acitivity.util.DownPicUtil;
import com.telrevan.geli.acitivity.util.L;
import com.telrevan.geli.acitivity.util.LruCacheUtil;
import com.telrevan.geli.acitivity.util.SharedPreferencesUtils;
import com.telrevan.geli.acitivity.util.ToastUtil;
import com.telrevan.geli.acitivity.util.Url;
import com.telrevan.geli.databinding.ActivityGreeBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.lazylibrary.util.ViewAnimationUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;

public class GreeActivity extends BaseActivity implements View.OnClickListener{
    private AnimatorSet animatorSet;
    private ActivityGreeBinding binding;
    private AppCompatImageView imageView;
    private String msg="2017 GREE PRODUCTS EXHIBITIONS & SERVICE";
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always falls outside the 1000 ms window.
     */
    private long firstTime=0;
    private String download;
    /**
     * Index into imgs.getData() of the image being downloaded. It is reset to 0 by GetAllImg and
     * advanced only by downFinishListener, so downloads run one after another and never in
     * parallel.
     */
    private int currentPosition=0;
    private ProgressDialog progressDialog;
    /**
     * Image list parsed in GetAllImg; downFinishListener reads it on every callback, so it must be
     * set before the first download starts.
     */
    private Imgs imgs;
    /**
     * Views handed to LruCacheUtil. It is cleared and refilled in each initView, and GetLeftBg may
     * append splashImg after that.
     */
    private List<ImageView> imageViews=new ArrayList<>();
    /**
     * Called when one download finishes. It starts the next download, if any, and then tells
     * handler either the new index or -1 when the list is done.
     */
    DownPicUtil.DownFinishListener downFinishListener=new DownPicUtil.DownFinishListener() {
        @Override
        public void getDownPath(String s) {
            Log.e("down", "position: "+currentPosition );
            Message message = handler.obtainMessage();
            // With 3 images the calls go 0→1 (arg1=1), 1→2 (arg1=2), and then 2 is not less than
            // 2, so arg1=-1.
            if (imgs.getData().size()-1>currentPosition){
                currentPosition++;
                DownPicUtil.downPic(context, imgs.getData().get(currentPosition), downFinishListener);
                message.arg1=currentPosition;
            }else{
                message.arg1=-1;
            }
            handler.sendMessage(message);
        }
    };
    /**
     * Created on the thread that builds the activity, so the progress and dialog updates from
     * download callbacks run on that thread's looper.
     */
    Handler handler = new Handler() {                       // 更新UI
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // -1 marks the end of the list: the dialog closes and the "download" marker is
            // written, which initView checks on the next resume.
            if (msg.arg1 == -1) {
                progressDialog.dismiss();
                SharedPreferencesUtils.setParam(GreeActivity.this,"download","10000");
                ToastUtil.showToast(context,"下载完成.");
            } else {
                progressDialog.incrementProgressBy(1);
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gree);
        setContentView(binding.getRoot());
        // Only a stored status of "1" triggers the automatic login. That status is written by
        // Login's success callback.
        if (SharedPreferencesUtils.getParam(this,"status","-1").toString().equals("1")){
            String phone = SharedPreferencesUtils.getParam(this, "phone", "").toString();
            String password = SharedPreferencesUtils.getParam(this, "pwd", "").toString();
            Login(phone,password);
        }
        // Gives the decor view focus so that key events, including the back key used in onKeyUp,
        // reach this activity.
        getWindow().getDecorView().setFocusable(true);
        getWindow().getDecorView().setFocusableInTouchMode(true);
        getWindow().getDecorView().requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The views are set up and animated again, and both backgrounds are requested again, on
        // every resume, not just the first one.
        initView();
        GetLeftBg();
        GetRightBg();

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the panels while the activity is in the background, so the alpha animations in
        // initView start from a hidden state when it resumes.
        binding.llProduct.setVisibility(View.GONE);
        binding.llTerminal.setVisibility(View.GONE);
        binding.llUnit.setVisibility(View.GONE);
        binding.llImage.setVisibility(View.GONE);
        binding.llMark.setVisibility(View.GONE);
    }

    private void initView() {
        binding.tvMark.setText(msg);
        binding.tvMark.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.gree_size));
        int[] data = DeviceUtils.getAndroidScreenProperty(this);
        // Both sides come from the same DeviceUtils value using integer division; for example, 404
        // gives (404-4)/4 = 100 dp, which is then converted to pixels.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(DeviceUtils.dp2Px((data[1]-4)/4),DeviceUtils.dp2Px((data[1] - 4) / 4));
        // Gets a copy of params made before the margin is set, so llProduct has no left margin
        // while the other three panels share one params object with a 20 dp left margin.
        binding.llProduct.setLayoutParams(new LinearLayout.LayoutParams(params));
        params.setMargins(DeviceUtils.dp2Px(this,20),0,0,0);
        binding.llUnit.setLayoutParams(params);
        binding.llImage.setLayoutParams(params);
        binding.llTerminal.setLayoutParams(params);
        binding.iv1.setOnClickListener(this);
        binding.iv2.setOnClickListener(this);
        binding.iv3.setOnClickListener(this);
        binding.iv4.setOnClickListener(this);
        binding.ivDown.setOnClickListener(this);
        // Clearing first stops repeated resumes from adding the same four icons again.
        imageViews.clear();
        imageViews.add(binding.iv1);
        imageViews.add(binding.iv2);
        imageViews.add(binding.iv3);
        imageViews.add(binding.iv4);
        LruCacheUtil.addImageViews(imageViews);
        //alpha
        ViewAnimationUtils.visibleViewByAlpha(binding.llProduct,2000);
        ViewAnimationUtils.visibleViewByAlpha(binding.llUnit,2000);
        ViewAnimationUtils.visibleViewByAlpha(binding.llImage,2000);
        ViewAnimationUtils.visibleViewByAlpha(binding.llTerminal,2000);
        ViewAnimationUtils.visibleViewByAlpha(binding.tvMark,3000);
//translate
        DeviceUtils.translateGree(binding.container,0f,0,0,50f,0f,2000,false);
        DeviceUtils.translateGree(binding.llMark,0f,0,0,-30f,0f,3000,false);

        // The "10000" marker is written only by handler after the last image download. Once it is
        // there, the stored product JSON is parsed into App, so the icons work without downloading
        // again.
        download = SharedPreferencesUtils.getParam(this, "download", "").toString();
        if (download.equals("10000")){
            String locdata = SharedPreferencesUtils.getParam(this, "allpro", "").toString();
            AllPro allPro = JSON.parseObject(locdata, AllPro.class);
            App.getApplication().setAllPro(allPro);
        }

    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()){
            case R.id.iv1:
                // Every entry icon needs the product data in App; without it a toast asks the user
                // to run the initialisation from the top-right icon.
                if (App.getApplication().getAllPro() == null) {
                    ToastUtil.showToast(context, "请点击右上角进行初始化操作.");
                    return;
                }
                bundle.putInt("id",MainActivity.PAGE_PRODUCT);
                toNextPage(MainActivity.class,bundle);
                // Only the first entry icon releases the cached image views before the activity
                // finishes.
                LruCacheUtil.releaseImageViewsResource();
                finish();
                break;
            case R.id.iv2:
                if (App.getApplication().getAllPro() == null) {
                    ToastUtil.showToast(context, "请点击右上角进行初始化操作.");
                    return;
                }
                bundle.putInt("id",1);
                toNextPage(MainActivity.class,bundle);
                finish();
                break;
            case R.id.iv3:
                if (App.getApplication().getAllPro() == null) {
                    ToastUtil.showToast(context, "请点击右上角进行初始化操作.");
                    return;
                }
                bundle.putInt("id",2);
                toNextPage(MainActivity.class,bundle);
                finish();
                break;
            case R.id.iv4:
                if (App.getApplication().getAllPro() == null) {
                    ToastUtil.showToast(context, "请点击右上角进行初始化操作.");
                    return;
                }
                bundle.putInt("id",MainActivity.PAGE_MESSAGE);
                toNextPage(MainActivity.class,bundle);
                finish();
                break;
            // Starts the initialisation chain: product data, then the image list, then the image
            // downloads in sequence.
            case R.id.iv_down:
                getAllProduct();
                break;
            default:break;
        }
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean bool=true;
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                long secondTime = System.currentTimeMillis();
                // Two presses within 1000 ms exit. For example, a press at t shows the hint and
                // stores t; a press at t+600 gives a gap of 600, which exits. A press at t+1500
                // shows the hint again.
                if (secondTime-firstTime>1000){
                    Toast.makeText(this,"再按一次退出程序",Toast.LENGTH_SHORT).show();
                    firstTime=secondTime;
                    bool=true;
                }else{
                    System.exit(0);
                    ActivityUtil.getAppManager().AppExit(this);
                    bool=true;
                }
                break;
            default:bool=super.onKeyUp(keyCode,event);break;
        }

        return bool;
    }
    /**
     * 登录
     * @param name
     * @param pwd
     */
    private void Login(final String name, final String pwd) {
        RequestParams params = new RequestParams();
        params.add("mobile", name);
        params.add("pwd", pwd);
        // The saved status, phone and password are written on any HTTP success, before the
        // response code is checked, and the credentials come from this call's arguments.
        Post(Url.Login, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtil.showToast("登录失败失败.");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.e(responseString);
                SharedPreferencesUtils.setParam(GreeActivity.this, "status", "1");
                SharedPreferencesUtils.setParam(GreeActivity.this, "phone", name);
                SharedPreferencesUtils.setParam(GreeActivity.this, "pwd", pwd);
                JSONObject object = JSON.parseObject(responseString);
                String code = object.getString("code").toString();
                String msg = object.getString("msg").toString();

                // Only code "200" marks the app as logged in and posts LOGIN_SUCCESS on the
                // EventBus; any other code shows the server's msg text.
                if (code.equals("200")) {
                    ToastUtil.showToast("登录成功.");
                    App.getApplication().setLogin(true);
                    EventBus.getDefault().post(new EventUtil("",MainActivity.LOGIN_SUCCESS));
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /**
     * 下载图片
     */
    private void GetLeftBg() {
        String responseString = SharedPreferencesUtils.getParam(this, "left", "").toString();
        // Shows the last cached response right away, if there is one, so the background appears
        // before the network request returns.
        if (!responseString.equals("")) {
            String data = JSON.parseObject(responseString).getString("data");
            // If the image is already stored locally, that file path is loaded; otherwise the URL
            // is loaded and a download is started in the background, with no handling of its
            // result.
            String path = DownPicUtil.isSave(context, data);
            if (path.equals(DownPicUtil.NOT_SAVED)) {
                Glide.with(context).load(data).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.splashImg);
                LruCacheUtil.addImageViews(imageViews);
                DownPicUtil.downPic(context, data, new DownPicUtil.DownFinishListener() {
                    @Override
                    public void getDownPath(String s) {
                    }
                });
            } else {
                Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.splashImg);
                imageViews.add(binding.splashImg);
                LruCacheUtil.addImageViews(imageViews);
            }
        }
        RequestParams params = new RequestParams();
        params.add("type", "2");
        // Asset type "2" is the left background. A successful response replaces the image, starts
        // another download and overwrites the cached "left" response for the next launch.
        Get(Url.ASSET, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.e(responseString);
                String data = JSON.parseObject(responseString).getString("data");
                Glide.with(GreeActivity.this).load(data).asBitmap().fitCenter().into(binding.splashImg);
                DownPicUtil.isSave(context, data);
                DownPicUtil.downPic(context, data, new DownPicUtil.DownFinishListener() {
                    @Override
                    public void getDownPath(String s) {
                    }
                });
                SharedPreferencesUtils.setParam(GreeActivity.this, "left", responseString);
            }
        });
    }
    /**
     * Fetches asset type "1", downloads its image and caches the response under "right". It sets
     * no view here, and failures are ignored.
     */
    private void GetRightBg() {
        RequestParams params=new RequestParams();
        params.add("type","1");
        Get(Url.ASSET, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.e(responseString);
                String data = JSON.parseObject(responseString).getString("data");
                DownPicUtil.downPic(context, data, new DownPicUtil.DownFinishListener() {
                    @Override
                    public void getDownPath(String s) {
                    }
                });
                SharedPreferencesUtils.setParam(GreeActivity.this,"right",responseString);
            }
        });
    }
    /**
     * 获取所有图片并下载
     */
    private void GetAllImg(){
        // Resets the index before any request, so a second run starts again from the first image.
        currentPosition=0;
        Get(Url.AllImg, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                ToastUtil.showToast(context, "图片资源获取中...");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtil.showToast(context, "图片资源获取失败.");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.e(responseString);
                imgs = JSON.parseObject(responseString, Imgs.class);
                // Only the first download is started here; each later one is started by
                // downFinishListener. An empty data list would fail on get(0).
                DownPicUtil.downPic(context, imgs.getData().get(currentPosition), downFinishListener);
                // The dialog's maximum is the number of images, and handler adds 1 to the progress
                // each time a download moves to the next index.
                showProDialog(imgs.getData().size());
            }
        });
    }

    /**
     * 进度条
     */
    public void showProDialog(int size) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The dialog can be cancelled with the back key but not by touching outside it; cancelling
        // does not stop the download chain.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIcon(R.mipmap.hint);// 设置提示的title的图标，默认是没有的，如果没有设置title的话只设置Icon是不会显示图标的
        progressDialog.setTitle("温馨提示");
        progressDialog.setMax(size);
        progressDialog.setMessage("数据下载中...");
        progressDialog.show();
    }

    /**
     * 初始化
     */
    private void getAllProduct() {
        // waitDialog is shown on start and dismissed on both success and failure, so it never
        // stays open once the request ends.
        Get(Url.GetAllPro, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                waitDialog.setMessage("初始化中...");
                waitDialog.show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                waitDialog.dismiss();
                ToastUtil.showToast(context, "初始化失败.");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.e(responseString);
                waitDialog.dismiss();
                AllPro allPro = JSON.parseObject(responseString, AllPro.class);
                // The raw response is stored under "allpro", so initView can restore the same data
                // once the download marker exists.
                SharedPreferencesUtils.setParam(GreeActivity.this, "allpro", responseString);
                App.getApplication().setAllPro(allPro);
                // The image downloads start only after the product data has been stored and set in
                // App.
                GetAllImg();
            }
        });
    }
}
