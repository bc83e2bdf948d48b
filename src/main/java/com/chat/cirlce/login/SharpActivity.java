/*
 * Launch screen that waits two seconds and then routes the user using flags stored in SharePUtils.
 * When loginFirst is false it goes to CustomActivity, when isLogin is true it logs in to the chat
 * server, and otherwise it goes to LoginActivity. After a chat login succeeds it loads groups and
 * conversations, caches the user's name and avatar, and picks the next screen from the stored
 * infoStatus. On login error code 200 it takes the same infoStatus branch; any other error goes
 * back to login.
 */
package com.chat.cirlce.login;

import android.os.Handler;
import android.util.Log;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.customviewpager.CustomActivity;
import com.chat.cirlce.mvp.Presenter.BasePresenter;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.voice.cache.UserCacheManager;
import com.chat.cirlce.voice.manager.PreferenceManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

public class SharpActivity extends BaseActivity {

    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, so the
     * delayed runnable runs on the main thread and may start activities.
     */
    Handler handler = new Handler();

    @Override
    protected void initViews() {
        // Routing starts as soon as views are initialised; this screen sets up nothing else.
        goToMain();
    }

    public void goToMain() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isLogin = SharePUtils.getInstance().getBoolean("isLogin");
                boolean isFirst = SharePUtils.getInstance().getBoolean("loginFirst");
                // loginFirst is checked before isLogin, so it wins. For example, loginFirst=true
                // and isLogin=false skips both earlier branches and opens LoginActivity.
                if (!isFirst){
                    setIntent(CustomActivity.class);
                }else if (isLogin) {
                    loginEMChat(SharePUtils.getInstance().getString("uid"), "EM_PASSWORD_PLACEHOLDER");
                } else {
                    setIntent(LoginActivity.class);
                }
                // All three branches reach this line, so the launch screen closes once routing has
                // begun and is not left on the back stack.
                finish();
            }
        }, 2000);
    }

    public void loginEMChat(final String userName, String userPwd) {
        System.out.println("环信ID:"+userName);
        // The login is asynchronous, and its outcome arrives only through this callback.
        EMClient.getInstance().login(userName, userPwd, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded into memory after login so that later
                // screens can read them from the client.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("main", "登录聊天服务器成功！");
                PreferenceManager.getInstance().setCurrentUserName(userName);
                UserCacheManager.save(userName,SharePUtils.getInstance().getString("nickname"),SharePUtils.getInstance().getString("headportrait"));
                // A stored infoStatus of 1 opens InfoSetActivity, 2 opens InfosSetActivity and 3
                // opens MainActivity. Any other value starts no screen.
                int infoStatus = SharePUtils.getInstance().getInt("infoStatus");
                if (infoStatus == 1){
                    setIntent(InfoSetActivity.class);
                }else if (infoStatus == 2){
                    setIntent(InfosSetActivity.class);
                }else if (infoStatus == 3){
                    setIntent(MainActivity.class);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                Log.d("main", "登录聊天服务器失败！" + code + "," + message);
                // Code 200 uses the same infoStatus routing as success but skips the load and
                // cache steps above; every other code sends the user back to LoginActivity.
                if (code == 200) {
                    int infoStatus = SharePUtils.getInstance().getInt("infoStatus");
                    if (infoStatus == 1){
                        setIntent(InfoSetActivity.class);
                    }else if (infoStatus == 2){
                        setIntent(InfosSetActivity.class);
                    }else if (infoStatus == 3){
                        setIntent(MainActivity.class);
                    }
                } else {
                    setIntent(LoginActivity.class);
                }
            }
        });
    }


    @Override
    protected BasePresenter getPresenter() {
        // No presenter is created, because this screen makes no presenter calls.
        return null;
    }

    @Override
    protected int getRID() {
        return R.layout.activity_launcher;
    }

}
