package com.chat.cirlce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.center.SetActivity;
import com.chat.cirlce.login.LoginActivity;
import com.chat.cirlce.login.SharpActivity;
import com.chat.cirlce.msgs.NoticeListActivity;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ViewUtils;
import com.chat.cirlce.voice.service.VoiceFloatingService;
import com.chat.cirlce.wxapi.WXHelper;
import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import server.Server;

/**
 * Drives the app as its user does, against the replacement server started once in this JVM:
 * starts the screens the app starts, clicks, types, and waits for the server's replies.
 */
public final class AppDriver {

    private static Server server;
    private static int phones = 0;
    /** uid -> the phone each signed-up user logs in with. */
    private static final Map<String, String> phoneOf = new HashMap<>();

    private AppDriver() {
    }

    /** The replacement server, started once; the app is pointed at it. */
    public static Server server() {
        try {
            if (server == null) {
                server = Server.start(0);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Constants.BASE_URL = server.url();
        return server;
    }

    /** A fresh install: the app's stored settings, the chat session and the inviter of a shared link of an earlier test are gone. */
    public static void freshInstall() {
        server();
        try {
            Field f = SharePUtils.class.getDeclaredField("mshareUtils");
            f.setAccessible(true);
            f.set(null, null);
            RuntimeEnvironment.getApplication().getSharedPreferences("info", 0).edit().clear().commit();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        EMClient.getInstance().logout(true);
        VoiceFloatingService.stop();
        Constants.INVATEUID = "";
    }

    /**
     * The fast-click guards read the real clock, which runs on while a test waits on the looper's:
     * a user's tap comes a moment after the last one, so the guards forget the last click.
     */
    private static void forgetClicks() {
        try {
            for (Class<?> guard : new Class<?>[]{BaseActivity.class, BaseFragment.class, ViewUtils.class, DoubleUtils.class}) {
                Field last = guard.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                last.setLong(null, 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** A phone number no other test has used. */
    public static String newPhone() {
        return String.valueOf(13800000000L + (++phones) + (System.nanoTime() % 100000) * 100);
    }

    /** Runs the main looper, its clock going on, until the condition holds, for at most 10 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, "timed out waiting");
    }

    public static void waitFor(BooleanSupplier condition, String failure) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // The app's clock runs on while the user waits: its delayed steps come in their time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(failure, condition.getAsBoolean());
    }

    /** Lets time pass on the main looper (e.g. the splash delay). */
    public static void pass(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Starts an activity as the system would and brings it to the screen. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the app to start a screen of this type and brings it up as the system would. */
    public static <T extends Activity> T next(Class<T> type) {
        return launch(type, nextIntent(type));
    }

    /** Waits for the app to start a screen of this type; the intent it was started with. */
    public static Intent nextIntent(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        List<String> seen = new ArrayList<>();
        waitFor(() -> {
            for (Intent i = startedIntent(); i != null; i = startedIntent()) {
                seen.add(i.getComponent().getClassName());
                if (type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        }, "no " + type.getSimpleName() + " started; started: " + seen);
        return found[0];
    }

    /** The intent of the screen the app started last (null if none), taken off the queue. */
    public static Intent nextIntent() {
        Intent last = null;
        for (Intent i = startedIntent(); i != null; i = startedIntent()) {
            last = i;
        }
        return last;
    }

    private static Intent startedIntent() {
        return shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
    }

    /**
     * Waits until the app has no request in flight and the main looper has run their replies, as a
     * user waits for the screen to show what it asked for.
     */
    public static void settle() {
        Dispatcher requests;
        try {
            Object handler = Proxy.getInvocationHandler(HotFactory.getHotApi());
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            requests = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return requests.runningCallsCount() + requests.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
        }, "the app's requests are still in flight");
    }

    /**
     * Clicks a view as a user does: once the screen has loaded, a moment after the last click, so no
     * fast-click guard drops it; then waits for what the click asked the server.
     */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        click(view);
    }

    public static void click(View view) {
        pass(Duration.ofMillis(1100));
        settle();
        forgetClicks();
        view.performClick();
        settle();
    }

    /** Clicks the view showing this text in the dialog on top (e.g. "确定"). */
    public static void clickInDialog(String text) {
        View view = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", view);
        click(view);
    }

    /** Clicks the view showing this text in the popup on top. */
    public static void clickInPopup(String text) {
        View view = withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
        assertNotNull("no " + text + " in the popup", view);
        click(view);
    }

    /** Answers the image picker the screen opened with this picture, as PictureSelector does. */
    public static void pickImage(Activity activity, File picture) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker was opened", request);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        media.setCutPath(picture.getPath());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** A small picture file, as the camera or the gallery would hand it on. */
    public static File picture() {
        try {
            File file = File.createTempFile("picture", ".png");
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of the screen's fragment of this type (a page inside a tab too), once it is there. */
    public static View fragmentView(FragmentActivity screen, Class<? extends Fragment> type) {
        View[] found = new View[1];
        waitFor(() -> {
            List<Fragment> all = new ArrayList<>(screen.getSupportFragmentManager().getFragments());
            for (int i = 0; i < all.size() && found[0] == null; i++) {
                found[0] = type.isInstance(all.get(i)) ? all.get(i).getView() : null;
                all.addAll(all.get(i).getChildFragmentManager().getFragments());
            }
            return found[0] != null;
        }, "no " + type.getSimpleName());
        return found[0];
    }

    /** Waits until this part of a screen shows each of these texts (alone or within a longer one). */
    public static void shows(View part, String... wanted) {
        waitFor(() -> {
            String all = String.join("|", texts(part));
            return Arrays.stream(wanted).allMatch(all::contains);
        }, "not shown: " + Arrays.toString(wanted) + " in " + texts(part));
    }

    public static void shows(Activity screen, String... wanted) {
        shows(screen.getWindow().getDecorView(), wanted);
    }

    /** The list row (a child of a list) that shows this text, once it is under root. */
    public static View row(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = showing(root, text)) != null, "nothing shows " + text);
        View row = found[0];
        while (!(row.getParent() instanceof AdapterView || row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Taps what shows this text under root, as a user does: the nearest view that takes the tap. */
    public static void tap(View root, String text) {
        View view = showing(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View showing(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = showing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Leaves the first-run guide as its user does: to the last page, then its button. */
    public static void leaveGuide(Activity guide) {
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        pass(Duration.ofMillis(500));
        for (int i = 0; i < pager.getChildCount(); i++) {
            View start = pager.getChildAt(i).findViewById(R.id.guide_start);
            if (start.isShown()) {
                click(start);
                return;
            }
        }
        throw new AssertionError("the guide has no button to leave it");
    }

    /** From the home screen's 消息 tab, its notice list. */
    public static NoticeListActivity openNotices(MainActivity main) {
        click(main, R.id.tab_message);
        click(main, R.id.v_notice_msg);
        return next(NoticeListActivity.class);
    }

    /** Taps each page of a banner once it shows; the screens they opened, by class name. */
    public static Map<String, Intent> bannerTaps(View banner) {
        ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        waitFor(() -> banner.isShown() && pager.getAdapter() != null && pager.getAdapter().getCount() > 0, "no banner shown");
        pager.setOffscreenPageLimit(pager.getAdapter().getCount());
        waitFor(() -> pager.getChildCount() == pager.getAdapter().getCount());
        Map<String, Intent> opened = new HashMap<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            click(pager.getChildAt(i));
            Intent intent = nextIntent();
            assertNotNull("a banner page opened nothing", intent);
            opened.put(intent.getComponent().getClassName(), intent);
        }
        return opened;
    }

    /** The page at this address as a browser gets it (an error status fails). */
    public static String fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The address a fetched page links to, as a browser reads it from the page's one link. */
    public static String linkIn(String page) {
        Matcher href = Pattern.compile("href=\"([^\"]*)\"").matcher(page);
        assertTrue("no link in " + page, href.find());
        return href.group(1).replace("&amp;", "&");
    }

    /** The text last copied to the clipboard (a share's 复制链接). */
    public static String copied() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * A user who has signed up (profile and questions done) starts the app: it opens on the home
     * screen. Returns the user's uid.
     */
    public static String signedUpUserStartsTheApp() {
        SharePUtils.getInstance().put("loginFirst", true);
        String phone = newPhone();
        String uid = logIn(launch(LoginActivity.class, null), phone);
        phoneOf.put(uid, phone);
        nextIntent();
        assertEquals(201, ask(HotFactory.getHotApi().updateUserInfo(UserMap.updateUserInfo("", "用户" + uid,
                "女", "20", "北京市", "北京市", "3", null, null, null))).getIntValue("code"));
        SharePUtils.getInstance().put("infoStatus", 3);
        launch(SharpActivity.class, null);
        pass(Duration.ofSeconds(3));
        return uid;
    }

    /** A user who signed up earlier logs in again on a fresh install: the app goes on to the home screen. */
    public static void userComesBack(String uid) {
        freshInstall();
        SharePUtils.getInstance().put("loginFirst", true);
        logIn(launch(LoginActivity.class, null), phoneOf.get(uid));
    }

    /** Taps the row at this position of a list, as a user does. */
    public static void clickItem(AdapterView<?> list, int position) {
        pass(Duration.ofMillis(1100));
        forgetClicks();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the home screen to the settings, as the user goes: the "me" tab, then its settings icon. */
    public static SetActivity openSettings(MainActivity main) {
        click(main, R.id.tab_me);
        click(main, R.id.titlebar_rl_right);
        return next(SetActivity.class);
    }

    /** What the server answers the app's own request, sent as the app sends it: {code, msg, data}. */
    public static JSONObject ask(Call<ResponseBody> call) {
        try {
            return JSON.parseObject(call.execute().body().string());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** WeChat hands its answer (of a payment or a sign-in) to the app's entry screen, as the WeChat app does. */
    public static <T extends Activity> T weChatAnswers(Class<T> entry, BaseResp resp) {
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp?appid=" + WXHelper.APP_ID, weChat = "com.tencent.mm";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", weChat)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, weChat))
                .putExtra("_wxapi_command_type", resp.getType());
        return launch(entry, intent);
    }

    /** The id of the dictionary entry with this name (smd1 circle types, smd3 reward types, smd4 topic types). */
    public static String dictionary(String dicType, String name) {
        JSONArray entries = ask(HotFactory.getHotApi().getDictionary(UserMap.getDictionary(dicType))).getJSONArray("data");
        for (int i = 0; i < entries.size(); i++) {
            if (name.equals(entries.getJSONObject(i).getString("dicName"))) {
                return entries.getJSONObject(i).getString("dicId");
            }
        }
        throw new AssertionError("no " + name + " in " + dicType);
    }

    /** The URL of a picture uploaded as the app uploads it. */
    public static String uploadPicture() {
        return upload(picture());
    }

    /** The URL of a file uploaded as the app uploads it. */
    public static String upload(File file) {
        return ask(HotFactory.getHotApi().handVideo(MultipartBody.Part.createFormData("myfiles", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file)))).getString("data");
    }

    /** The signed-in user makes a circle (its name made unique) through the app's request; its cirId. */
    public static String newCircle(String name) {
        return ask(HotFactory.getHotApi().createCircle(UserMap.createCircle(name + System.nanoTime() % 1000000,
                dictionary("smd1", "兴趣"), uploadPicture()))).getString("data");
    }

    /** The signed-in member publishes a topic in his circle through the app's request; its rtId. */
    public static String newTopic(String cirId, String title) {
        return ask(HotFactory.getHotApi().publishTopic(UserMap.publishTopic(cirId, title, title + "，一起来聊",
                uploadPicture(), dictionary("smd4", "闲聊")))).getString("data");
    }

    /** The signed-in member posts in a topic of his circle through the app's request; its dyId. */
    public static String newPost(String cirId, String rtId, String content) {
        return ask(HotFactory.getHotApi().publishDynamic(UserMap.publishDynamic(cirId, rtId, content, "", 0, null)))
                .getString("data");
    }

    /** Logs a new user in through the login screen and returns the screen it leads to. */
    public static String logIn(LoginActivity login, String phone) {
        type(login, R.id.et_phone, phone);
        click(login, R.id.tv_send_code);
        waitFor(() -> server().smsCode(phone) != null);
        type(login, R.id.et_code, server().smsCode(phone));
        click(login, R.id.tv_login);
        waitFor(() -> !SharePUtils.getInstance().getString("uid").isEmpty());
        return SharePUtils.getInstance().getString("uid");
    }

    /** The texts the user sees on the screen, in order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts the user sees in this part of a screen, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
