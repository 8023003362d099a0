/*
 * Hosts ten page fragments in one full-screen container and switches among them by index.
 * initFragment adds every page hidden in a single commit and records them in fragments in the same
 * order as the PAGE_ constants. transaction then hides all of them, shows one, and 100 ms later
 * posts an EventUtil carrying that index on EventBus. The launch extra "id" picks the first page,
 * and some entries route through LoginDialog first, with id remembering the requested page until a
 * LOGIN_SUCCESS event arrives. The logout icon clears stored credentials and the App login flag.
 */
package com.telrevan.geli.acitivity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.telrevan.geli.R;
import com.telrevan.geli.acitivity.base.BaseActivity;
import com.telrevan.geli.acitivity.bean.EventUtil;
import com.telrevan.geli.acitivity.fragment.MessageDetailPage;
import com.telrevan.geli.acitivity.fragment.MessagePage;
import com.telrevan.geli.acitivity.fragment.NormsPage;
import com.telrevan.geli.acitivity.fragment.ProductDetailPage;
import com.telrevan.geli.acitivity.fragment.ProductDetailPageNew;
import com.telrevan.geli.acitivity.fragment.ProductListPage;
import com.telrevan.geli.acitivity.fragment.ProductPage;
import com.telrevan.geli.acitivity.fragment.ScenePage;
import com.telrevan.geli.acitivity.fragment.TerminalPage;
import com.telrevan.geli.acitivity.fragment.VideoPage;
import com.telrevan.geli.acitivity.util.LoginDialog;
import com.telrevan.geli.acitivity.util.SharedPreferencesUtils;
import com.telrevan.geli.databinding.ActivityMainBinding;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Binding for activity_main; its type value is set to the current page index alongside most
     * page switches.
     */
    ActivityMainBinding binding;
    /**
     * Page constants are indexes into fragments and follow the add order in initFragment: 0
     * product, 1 terminal, 2 norms, 3 message, 4 message detail, 5 video, 6 product list, 7
     * product detail, 8 scene, 9 new product detail.
     */
    public static int PAGE_PRODUCT = 0;
    public static int PAGE_MESSAGE = 3;
    public static int PAGE_MESSAGE_DETAIL = 4;
    public static int PAGE_VIDEO_DETAIL = 5;
    public static int PAGE_PRODUCT_LIST = 6;
    public static int PAGE_PRODUCT_DETAIL = 7;
    public static int PAGE_PRODUCT_DETAIL_NEW =9;
    public static int PAGE_SCENE = 8;
    public static int LOGIN_SUCCESS = 11 ;
    public static int GET_MESSAGE = 12 ;
    /**
     * Static reference set in initFragment on a fresh build and cleared in onDestroy; it is null
     * outside that window.
     */
    static MainActivity instance;
    Context mContext;
    /**
     * Pages in the order they were added, so a PAGE_ constant indexes straight into this list.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Created in initView. transaction posts its delayed event through it, so transaction cannot
     * run before initView reaches that point.
     */
    Handler handler;
    /**
     * Page requested by the launch intent or by the last login-gated tab tap; the LOGIN_SUCCESS
     * branch of onEvent switches to it.
     */
    int id;


    /**
     * Logout icon; made visible while a login is active and hidden again once tapped.
     */
    ImageView tv_out;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Window features must be requested before content is set, so this comes ahead of the
        // data-binding setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(MainActivity.this, R.layout.activity_main);
        setContentView(binding.getRoot());
        // Pages are built before initView, because initView calls transaction at once, and
        // transaction indexes into fragments.
        initFragment(savedInstanceState);
        Fresco.initialize(this);
        initView();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    private void initView() {
        binding.tvName1.getPaint().setFakeBoldText(true);
        binding.tvName3.getPaint().setFakeBoldText(true);
        binding.tvName4.getPaint().setFakeBoldText(true);
        binding.tvName5.getPaint().setFakeBoldText(true);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The launching intent must carry extras; getInt yields 0, the product page, when "id" is
        // absent.
        id = getIntent().getExtras().getInt("id");
        binding.rlProduct.setOnClickListener(this);
        binding.rlTerminal.setOnClickListener(this);
        binding.rlImage.setOnClickListener(this);
        binding.rlMessage.setOnClickListener(this);
        handler = new Handler();
        // A launch id of 2 or 3 needs a login. Without one, LoginDialog opens with the id while
        // the product page shows underneath, and id stays set so LOGIN_SUCCESS can switch to it
        // later.
        if( id==2|| id==PAGE_MESSAGE){
            if(!App.getApplication().isLogin( )){
                Intent intent = new Intent(this, LoginDialog.class);
                intent.putExtra("id",id);
                startActivity(intent);
                binding.setType(PAGE_PRODUCT);
                transaction(PAGE_PRODUCT);
            }else{
                binding.setType(id);
                transaction(id);
                // transaction already posts EventUtil with this index after 100 ms, so this second
                // post delivers the same index to subscribers twice.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        EventBus.getDefault().post(new EventUtil("", id));
                    }
                }, 100);
            }
        }else{
            binding.setType(id);
            transaction(id);
            handler.postDelayed(new Runnable() {
                public void run() {
                    EventBus.getDefault().post(new EventUtil("", id));
                }
            }, 100);
        }
        tv_out = findViewById(R.id.tv_out);
        // The icon is only made visible here when a login is already active at creation.
        if(App.getApplication().isLogin()){
            tv_out.setVisibility(View.VISIBLE);
        }
        tv_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logging out resets status to "0", blanks the saved phone and password, and
                // clears the in-memory flag; the page currently shown stays as it is.
                SharedPreferencesUtils.setParam(MainActivity.this, "status", "0");
                SharedPreferencesUtils.setParam(MainActivity.this, "phone", "");
                SharedPreferencesUtils.setParam(MainActivity.this, "pwd", "");
                App.getApplication().setLogin(false);
                tv_out.setVisibility(View.GONE);
                Toast.makeText(MainActivity.this,"已退出当前账号！",Toast.LENGTH_LONG).show();
            }
        });
    }

    private void initFragment(Bundle savedInstanceState) {
        // onSaveInstanceState keeps no pages, so a restored activity builds them as on a fresh start.
        if (getSupportFragmentManager().getFragments().isEmpty()) savedInstanceState = null;
        // With no pages in the fragment manager the bundle was nulled above, so a fresh start and
        // a restore both build the pages and set instance and mContext.
        if (savedInstanceState == null) {
            instance = this;
            mContext = this;
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            // Hides the navigation bar; the immersive flag keeps it hidden until the user swipes
            // it back in.
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            this.getWindow().setAttributes(params);
            if (savedInstanceState == null) {
                ProductPage productPage = new ProductPage();
                TerminalPage terminalPage = new TerminalPage();
                NormsPage normsPage = new NormsPage();
                MessagePage messagePage = new MessagePage();
                MessageDetailPage messageDetailPage = new MessageDetailPage();
                VideoPage videoPage = new VideoPage();
                ProductListPage productListPage = new ProductListPage();
                ProductDetailPage productDetailPage = new ProductDetailPage();
                ScenePage scenePage = new ScenePage();
                ProductDetailPageNew pageNew = new ProductDetailPageNew();
                // All ten pages are added to contentPanel and hidden in one commit, so later
                // switches only toggle visibility and each page stays alive. The add order here
                // must match the fragments list below and the PAGE_ constants.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.contentPanel, productPage, "productPage")
                        .add(R.id.contentPanel, terminalPage, "terminalPage")
                        .add(R.id.contentPanel, normsPage, "normsPage")
                        .add(R.id.contentPanel, messagePage, "messagePage")
                        .add(R.id.contentPanel, messageDetailPage, "messageDetailPage")
                        .add(R.id.contentPanel, videoPage, "videoPage")
                        .add(R.id.contentPanel, productListPage, "ProductListPage")
                        .add(R.id.contentPanel, productDetailPage, "productDetailPage")
                        .add(R.id.contentPanel, scenePage, "scenePage")
                        .add(R.id.contentPanel, pageNew, "pageNew")
                        .hide(productPage)
                        .hide(terminalPage)
                        .hide(normsPage)
                        .hide(messagePage)
                        .hide(messageDetailPage)
                        .hide(videoPage)
                        .hide(productListPage)
                        .hide(productDetailPage)
                        .hide(scenePage)
                        .hide(pageNew)
                        .commit();
                // Index 0 to 9 in this list is the page number used by transaction, onClick and
                // the adapters.
                fragments.add(productPage);
                fragments.add(terminalPage);
                fragments.add(normsPage);
                fragments.add(messagePage);
                fragments.add(messageDetailPage);
                fragments.add(videoPage);
                fragments.add(productListPage);
                fragments.add(productDetailPage);
                fragments.add(scenePage);
                fragments.add(pageNew);
            } else {
                fragments.clear();
                fragments.addAll(getSupportFragmentManager().getFragments());
            }
        }
    }

    /**
     * Hides every page and shows the one at position, which must be 0 to 9 or get throws
     * IndexOutOfBoundsException. Example: transaction(6) shows ProductListPage and 100 ms later
     * posts EventUtil("", 6). commit is asynchronous, so the page becomes visible on a later
     * main-thread pass, not when this returns.
     */
    public void transaction(final int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            transaction.hide(fragments.get(i));
        }
        transaction.show(fragments.get(position)).commit();
        handler.postDelayed(new Runnable() {
            public void run() {
                EventBus.getDefault().post(new EventUtil("", position));
            }
        }, 100);
    }


    @Override
    public void onClick(View view) {
        // An unlisted view leaves position at 0 and falls through to the product page.
        int position = 0;
        switch (view.getId()) {
            case R.id.rl_product:
                position = PAGE_PRODUCT;
                break;
            case R.id.rl_terminal:
                position = 1;
                break;
            case R.id.rl_image:
                position = 2;
                break;
            case R.id.rl_message:
                position = PAGE_MESSAGE;
                break;
        }
        // Terminal (1) and message (3) tabs need a login. Otherwise LoginDialog opens, and the
        // tapped position becomes the page that LOGIN_SUCCESS switches to.
        if( position==1 ||position ==PAGE_MESSAGE){
            if(App.getApplication().isLogin( )){
                transaction(position);
                binding.setType(position);
            }else{
                // Remembered so the LOGIN_SUCCESS handler can show the tapped page once login
                // finishes.
                id = position;
                Intent intent = new Intent(this, LoginDialog.class);
                intent.putExtra("id",position);
                startActivity(intent);
            }
        }else{
            // Product and norms tabs switch at once with no login check.
            binding.setType(position);
            transaction(position);
        }

    }

    @Subscribe
    public void onEvent(EventUtil event) {
        // GET_MESSAGE shows the message page; setType is left unchanged on this path.
        if(event.getStatus()==GET_MESSAGE){
            transaction(PAGE_MESSAGE);
        }else if(event.getStatus()==LOGIN_SUCCESS){
            // Shows the page the login was asked for: the launch id or the tapped tab.
            transaction(id);
            binding.setType(id);
            // A completed login makes the logout icon available.
            tv_out.setVisibility(View.VISIBLE);
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference and undoes the EventBus registration made in initView.
        instance = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
