/*
 * Shows a full-window login form and signs the user in against the backend. onCreate inflates the
 * binding and sizes the window, then initView narrows the form container, reads the "id" extra and
 * wires the two buttons. The confirm button checks that both trimmed fields are non-empty before
 * Login posts them. The response handler shows and dismisses the wait dialog; on code "200" it
 * saves the credentials and login status to shared preferences, marks the app logged in, closes
 * the dialog and broadcasts a login-success event.
 */
package com.telrevan.geli.acitivity.util;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrevan.geli.R;
import com.telrevan.geli.acitivity.App;
import com.telrevan.geli.acitivity.MainActivity;
import com.telrevan.geli.acitivity.base.BaseActivity;
import com.telrevan.geli.acitivity.bean.EventUtil;
import com.telrevan.geli.databinding.DialogLoginBinding;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;

public class LoginDialog extends BaseActivity {
    DialogLoginBinding binding;
    LinearLayout container;
    int id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView, since its root view becomes the content
        // and initView later reads its fields.
        binding = DialogLoginBinding.inflate(getLayoutInflater());
        setFinishOnTouchOutside(true);//空白处点击时关闭Activity
        setContentView(binding.getRoot());
        // Stretches the window to fill the screen in both directions; initView then narrows the
        // visible form inside it.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        initView();
    }

    private void initView() {
        container = findViewById(R.id.ll_container);
        int[] data = DeviceUtils.getAndroidScreenProperty(this);
        // Width subtracts 4 from data[1], divides by 3 in integer division and converts the result
        // with dp2Px; for data[1] = 364 that is (364 - 4) / 3 = 120 before conversion. Height
        // wraps the content.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DeviceUtils.dp2Px((data[1] - 4) / 3), LinearLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(layoutParams);
        Bundle b = getIntent().getExtras();
        id = b.getInt("id");
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvFix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = binding.etName.getText().toString().trim();
                String pwd = binding.etPwd.getText().toString().trim();
                // The name is checked first, so with both fields blank only the account prompt
                // appears and no request is sent.
                if (name.equals("")) {
                    ToastUtil.showToast("请输入账号.");
                } else if (pwd.equals("")) {
                    ToastUtil.showToast("请输入密码.");
                } else {
                    Login(name, pwd);
                }
            }
        });
    }

    private void Login(final String name, final String pwd) {
        RequestParams rr = new RequestParams();
        rr.add("mobile", name);
        rr.add("pwd", pwd);
        // onStart shows the wait dialog and both outcome callbacks dismiss it; onSuccess dismisses
        // it before parsing the reply.
        Post(Url.Login, rr,
                new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        waitDialog.setMessage("账户验证中...");
                        waitDialog.show();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        ToastUtil.showToast("数据加载失败.");
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String responseString) {
                        L.e(responseString);
                        waitDialog.dismiss();
                        JSONObject reader = JSON.parseObject(responseString);
                        String code = reader.getString("code").toString();
                        String msg = reader.getString("msg").toString();
                        // Only the string "200" counts as success; any other code leaves the form
                        // open and toasts the server's msg.
                        if (code.equals("200")) {
                            SharedPreferencesUtils.setParam(LoginDialog.this, "status", "1");
                            SharedPreferencesUtils.setParam(LoginDialog.this, "phone", name);
                            SharedPreferencesUtils.setParam(LoginDialog.this, "pwd", pwd);
                            App.getApplication().setLogin(true);
                            ToastUtil.showToast("登录成功.");
                            // finish() does not end this callback, so the event below is still
                            // posted, with MainActivity.LOGIN_SUCCESS and an empty first argument.
                            finish();
                            EventBus.getDefault().post(new EventUtil("", MainActivity.LOGIN_SUCCESS));
                        } else {
                            ToastUtil.showToast(msg);
                        }

                    }
                });
    }
}
