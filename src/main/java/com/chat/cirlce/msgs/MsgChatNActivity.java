/*
 * Runs a one-to-one or group chat screen on top of the Hyphenate EMClient SDK. It reads the
 * conversation id, title, page size and group flag from the launching Intent, loads recent
 * messages from the local database into MsgChatNAdapter, and adds older pages on pull-to-refresh.
 * Outgoing text, image, voice and share messages all pass through setCommonAttr, which stamps
 * sender details and registers a status callback, before they are sent and appended to the list.
 * Incoming messages arrive as EventBus events between onStart and onStop, are filtered to this
 * conversation and flushed to the list by a shared Runnable after a delay. MsgChatPresenter
 * returns friend, group and reward data through the MsgChatView callbacks, and onActivityResult
 * handles gallery, camera and settings-screen results.
 */
package com.chat.cirlce.msgs;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.MsgChatNAdapter;
import com.chat.cirlce.api.AppManger;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.GlideEngine;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.circle.CircleTopicDetailActivity;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.msgs.utils.ChatUiHelper;
import com.chat.cirlce.msgs.utils.LogUtil;
import com.chat.cirlce.msgs.widget.MediaManager;
import com.chat.cirlce.msgs.widget.RecordButton;
import com.chat.cirlce.msgs.widget.StateButton;
import com.chat.cirlce.mvp.Presenter.MsgChatPresenter;
import com.chat.cirlce.mvp.View.MsgChatView;
import com.chat.cirlce.util.DialogUtils;
import com.chat.cirlce.util.FileUtils;
import com.chat.cirlce.util.JsonUtils;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.util.UidHeadUtils;
import com.chat.cirlce.util.UidNameUtils;
import com.chat.cirlce.voice.ChatActivity;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.chat.cirlce.voice.entities.RoomType;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 聊天界面
 */
public class MsgChatNActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, MsgChatView {
    /**
     * View fields for the chat list, input bar, emoji and add panels, audio controls and title;
     * the code reads them only after ButterKnife.bind runs in initContent.
     */
    RecyclerView mRvChat;
    StateButton mBtnSend;
    EditText mEtContent;
    RelativeLayout mRlBottomLayout;
    LinearLayout mLlContent;
    ImageView mIvAdd;
    LinearLayout mLlAdd;
    SwipeRefreshLayout mSwipeRefresh;
    TextView mTvTile;
    LinearLayout mLlEmotion;
    RecordButton mBtnAudio;
    ImageView mIvAudio;
    ImageView mIvEmo;
    /**
     * Shown only when showGroupChatInfo finds that the current uid equals the group's rtUid; a
     * click asks for confirmation before completing the reward.
     */
    TextView mTvFinishReward;

    /**
     * Updated by showintimacy with a heart image and percentage text.
     */
    ImageView intimacy_img;
    TextView intimacy_text;

    /**
     * Incoming messages for this conversation, collected by onEvent and consumed by runnable,
     * which sets the field back to null after adding them; null or empty makes runnable only
     * redraw the list.
     */
    List<EMMessage> tempMsgs;
    /**
     * Looked up by id in initMsgList and may be null; in that case lastMsgId stays empty, so
     * onRefresh never touches it.
     */
    private EMConversation conversation;
    MsgChatPresenter presenter;
    private String conversationId = "";
    private String name = "";
    /**
     * Page size for database loads; initChatView replaces it with the Intent's showMsgCount extra,
     * which defaults to 20.
     */
    private int showMsgCount = 20;
    private MsgChatNAdapter mAdapter;
    /**
     * Current user's nickname and avatar, read in onCreate from the stored nickname and
     * headportrait keys.
     */
    public String userName;
    public String userAvatar;
    /**
     * Set from the isGroup extra; when true, every outgoing message is marked GroupChat and
     * carries group attributes, and group info is requested from the presenter.
     */
    private boolean isGroup = false;
    /**
     * Filled by showGroupChatInfo; until that callback arrives these fields are null. heads holds
     * the comma-joined avatars of at most four members.
     */
    private String rlId;
    private String groupName;
    private String rtUid;
    private String heads;

    //接收方
    public static final String mTargetId = "left";
    //发送方
    public static final String mSenderId = "right";

    /**
     * Created during construction on the main thread; onEvent and the send callbacks post runnable
     * to it, so list updates run on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Shared flush step. If onEvent queued messages, it appends them and clears tempMsgs;
     * otherwise it redraws the whole list, which shows status changes reported by setCommonAttr's
     * callbacks. Either way it scrolls to the last item.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (tempMsgs != null && tempMsgs.size() > 0) {
                mAdapter.addData(tempMsgs);
                mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
                tempMsgs = null;
            } else {
                mAdapter.notifyDataSetChanged();
                mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        }
    };
    /**
     * Id of the oldest message loaded so far, used as the anchor for loading the next older page;
     * empty means nothing was loaded and paging is skipped.
     */
    private String lastMsgId = "";

    /**
     * Order matters: the presenter must exist before initChatView, which may call
     * getGroupChatInfo, and initContent creates mAdapter before initChatView fills it.
     * getFriendInfo runs last because conversationId is only read from the Intent in initChatView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_chat_new);
        presenter = new MsgChatPresenter(this);
        // Held by AppManger as BaseActivity screens are: the group settings close this chat through it.
        AppManger.getAppManager().addActivity(this);

        initContent();
        initChatView();
        userName = SharePUtils.getInstance().getString("nickname");
        userAvatar = SharePUtils.getInstance().getString("headportrait");
        presenter.getFriendInfo(conversationId);
        // Only the positive button acts. It sends rlId, which showGroupChatInfo sets, to the
        // presenter, and showFinishReward then closes the chat.
        mTvFinishReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showDialog(MsgChatNActivity.this, "取消", "确定", "确定完成悬赏吗？", new DialogListener() {
                    @Override
                    public void positiveClick() {
                        presenter.completeRewardList(rlId);
                    }

                    @Override
                    public void neageiveClick() {

                    }

                    @Override
                    public void positiveClick(String editText) {

                    }
                });
            }
        });
    }

    /**
     * Binds the views, attaches an empty adapter and the refresh listener, wires the input panels,
     * and handles child clicks on messages: voice bodies toggle playback and location bodies are
     * treated as share cards.
     */
    protected void initContent() {
        ButterKnife.bind(this);
        mAdapter = new MsgChatNAdapter(this, new ArrayList<EMMessage>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(layoutManager);
        mRvChat.setAdapter(mAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        initChatUi();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            EMMessage action = mAdapter.getItem(position);
            EMMessageBody body = action.getBody();
            // Voice playback works as a toggle: a tap while any clip is playing (ivAudio non-null)
            // stops it and restores that clip's still icon, whichever message was tapped;
            // otherwise the tapped clip starts.
            if (body instanceof EMVoiceMessageBody) {
                // Compares the uid extension attribute, which setCommonAttr sets on send, with the
                // stored uid to pick the right-side or left-side animation.
                boolean isMine = mAdapter.getItem(position).ext().get("uid").equals(SharePUtils.getInstance().getString("uid"));
                if (ivAudio != null) {
                    if (ivAudioMine) {
                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                    } else {
                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                    }
                    ivAudio = null;
                    MediaManager.reset();
                } else {
                    // Remembers the playing view and its side, so the next tap or the completion
                    // callback can restore the right icon.
                    ivAudio = (ImageView) view.findViewById(R.id.ivAudio);
                    ivAudioMine = isMine;
                    MediaManager.reset();
                    if (isMine) {
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                    } else {
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                    }
                    AnimationDrawable animation = (AnimationDrawable) ivAudio.getBackground();
                    animation.start();
                    // Plays the local voice file; on completion it restores the still icon, clears
                    // ivAudio and releases the player, using the isMine value captured here.
                    MediaManager.playSound(this, ((EMVoiceMessageBody) mAdapter.getData().get(position).getBody()).getLocalUrl(), mediaPlayer -> {
                        if (isMine) {
                            ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                        } else {
                            ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                        }
                        ivAudio = null;
                        MediaManager.release();
                    });
                }
            } else if (body instanceof EMLocationMessageBody) {

                // Share cards travel as location messages (see sendShareMessage). shareType picks
                // the target: 1 opens circle detail, 2 topic detail, 3 reward detail, and 4 joins
                // a voice room through the presenter; any other value does nothing.
                try {
                    int share_type = action.getIntAttribute("shareType");

                    String share_id = action.getStringAttribute("shareId");

                    switch (share_type) {
                        case 1:
                            // Stores the sender's id in Constants.INVATEUID before opening circle
                            // detail.
                            Constants.INVATEUID = action.getFrom();
                            setIntentWithValue(CircleDetailActivity.class, share_id);
                            break;
                        case 2:
                            setIntentToTopicDetail(CircleTopicDetailActivity.class, share_id, "", 2);
                            break;
                        case 3:
                            setIntentWithValue(CircleRewardDetailActivity.class, share_id);
                            break;
                        case 4:
                            presenter.joinRoom(share_id);
                            break;
                    }

                } catch (HyphenateException e) {
                    // A missing shareType or shareId attribute throws HyphenateException, and the
                    // tap is then only logged.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts the given screen with the id under key_id; used by the circle and reward cases.
     */
    public void setIntentWithValue(Class className, String key) {
        Intent intent = new Intent(MsgChatNActivity.this, className);
        intent.putExtra("key_id", key);
        startActivity(intent);
    }

    /**
     * Like setIntentWithValue but also passes extra_id and an int type; the topic case passes an
     * empty extra_id and type 2.
     */
    public void setIntentToTopicDetail(Class className, String key, String key2, int key3) {
        Intent intent = new Intent(MsgChatNActivity.this, className);
        intent.putExtra("key_id", key);
        intent.putExtra("extra_id", key2);
        intent.putExtra("type", key3);
        startActivity(intent);
    }

    /**
     * Loads the showMsgCount messages older than lastMsgId, moves the anchor to the oldest of them
     * and inserts them at index 0. Example: with showMsgCount 20 and 45 stored messages, the first
     * screen shows 21, the first pull adds 20, the second adds the remaining 4, and the third
     * shows the no-more toast.
     */
    @Override
    public void onRefresh() {
        if (!TextUtils.isEmpty(lastMsgId)) {
            List<EMMessage> messages = conversation.loadMoreMsgFromDB(lastMsgId, showMsgCount);
            if (messages != null && messages.size() > 0) {
                lastMsgId = messages.get(0).getMsgId();
                mAdapter.addData(0, messages);
            } else {
                ToastUtil.showShortToast("暂无更多聊天记录");
            }
        }
        // The spinner is stopped on every path, including when the anchor is empty.
        mSwipeRefresh.setRefreshing(false);
    }

    /**
     * Reads the Intent extras; it must run after initContent, because it fills the adapter and
     * sets the title view.
     */
    private void initChatView() {
        name = getIntent().getStringExtra("title");
        showMsgCount = getIntent().getIntExtra("showMsgCount", 20);
        conversationId = getIntent().getStringExtra("conversationId");
        isGroup = getIntent().getBooleanExtra("isGroup", false);
        mTvTile.setText(name);
        initMsgList();
        if (isGroup) {
            presenter.getGroupChatInfo(conversationId);
        }

        // Share mode: the screen sends one share message and closes at once. shareType is kept in
        // the field so that finish() opens the voice chat screen when it is 4.
        boolean shareSend = getIntent().getBooleanExtra("SEND_SHARE", false);
        if (shareSend) {
            shareType = getIntent().getIntExtra("shareType", 0);
            String shareName = getIntent().getStringExtra("shareName");
            String shareId = getIntent().getStringExtra("shareId");
            String shareImg = getIntent().getStringExtra("shareImg");
            sendShareMessage(shareType, shareName, shareId, shareImg);
            finish();
        }
    }

    /**
     * Builds the first page from the conversation's last message plus up to showMsgCount messages
     * before it; the code treats index 0 of a database page as the oldest. Example: with stored A,
     * B, C, the anchor starts at C, the load returns A and B, lastMsgId becomes A, and the list is
     * A, B, C.
     */
    private void initMsgList() {
        conversation = EMClient.getInstance().chatManager().getAllConversations().get(conversationId);
        List<EMMessage> list = new ArrayList<>();

        if (conversation != null) {
            EMMessage lastMessage = conversation.getLastMessage();

            if (lastMessage != null) {
                lastMsgId = lastMessage.getMsgId();
            }

            // A conversation without a last message leaves lastMsgId empty and the list empty.
            if (!TextUtils.isEmpty(lastMsgId)) {
                List<EMMessage> messages = conversation.loadMoreMsgFromDB(lastMsgId, showMsgCount);

                for (int i = 0; i < messages.size(); i++) {
                    EMMessage message = messages.get(0);
                    try {
                        message.getStringAttribute("username");
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }
                if (messages != null && messages.size() > 0) {
                    lastMsgId = messages.get(0).getMsgId();
                    list.addAll(messages);
                }
            }

            // The last message goes at the end, because the database page only holds messages
            // before it.
            if (lastMessage != null) {
                list.add(lastMessage);
            }
        }
        // A missing conversation gives an empty list here.
        mAdapter.addData(list);
    }

    /**
     * Hands the input views to ChatUiHelper, then adds list behaviour: scroll to the bottom when
     * the list shrinks, close the panels on touch, and send a voice message when recording ends.
     */
    private void initChatUi() {
        ChatUiHelper mUiHelper = ChatUiHelper.with(this);
        mUiHelper.bindContentLayout(mLlContent)
                .bindttToSendButton(mBtnSend)
                .bindEditText(mEtContent)
                .bindBottomLayout(mRlBottomLayout)
                .bindEmojiLayout(mLlEmotion)
                .bindAddLayout(mLlAdd)
                .bindToAddButton(mIvAdd)
                .bindToEmojiButton(mIvEmo)
                .bindAudioBtn(mBtnAudio)
                .bindAudioIv(mIvAudio)
                .bindEmojiData();
        //底部布局弹出,聊天内容上滚
        mRvChat.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // A smaller bottom means the list got shorter, for example when the keyboard or a
            // panel opens. Posting defers the scroll until layout finishes, and the count check
            // avoids scrolling to -1 on an empty list.
            if (bottom < oldBottom) {
                mRvChat.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter.getItemCount() > 0) {
                            mRvChat.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                        }
                    }
                });
            }
        });
        // Returning false lets the list still handle the touch for scrolling.
        mRvChat.setOnTouchListener((v, event) -> {
            mUiHelper.hideBottomLayout(false);
            mUiHelper.hideSoftInput();
            mEtContent.clearFocus();
            mIvEmo.setImageResource(R.mipmap.icon_chat_expression1);
            return false;
        });
        // Sends only if the recorded file exists; the length comes from RecordButton.
        mBtnAudio.setOnFinishedRecordListener((filePath, length) -> {
            LogUtil.d("录音结束回调");
            File file = new File(filePath);
            if (file.exists()) {
                sendAudioMessage(filePath, length);
            }
        });
    }

    /**
     * Click dispatcher for the bottom bar and title. The settings screens start with request code
     * 99, and onActivityResult handles their result codes 99, 98 and 97.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_send:
                sendTextMsg(mEtContent.getText().toString());
                mEtContent.setText("");
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.right_img:
                if (isGroup) {
                    intent = new Intent(MsgChatNActivity.this, MsgGroupChatSetActivity.class);

                } else {
                    intent = new Intent(MsgChatNActivity.this, MsgChatSetActivity.class);
                }
                intent.putExtra("key_id", conversationId);
                startActivityForResult(intent, 99);
                break;
            case R.id.v_pic:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofAll())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(REQUEST_CODE_IMAGE);
                break;
            case R.id.v_take_pic:
                openCamera();
                break;
            case R.id.v_take_call:
                // A voice call needs RECORD_AUDIO; if it is not granted, the permission is
                // requested, and onRequestPermissionsResult starts the call once it is granted.
                int recordAudio = ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                if (recordAudio != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            REQUEST_RECORD_AUDIO
                    );
                    return;
                } else {
                    startVoiceCall();
                }
                break;
        }
    }


    /**
     * Set only in share mode from the Intent; the value 4 makes back and finish open ChatActivity
     * after this screen closes.
     */
    public int shareType;

    /**
     * Refuses the call with a toast while the SDK is not connected to the server.
     */
    protected void startVoiceCall() {
        if (!EMClient.getInstance().isConnected())
            ToastUtil.showShortToast(getResources().getString(R.string.not_connect_to_server));

        else
            startChatVoiceCall();
    }

    protected void startChatVoiceCall() {
        ChatVoiceCallActivity.actionStart(getApplicationContext(), conversationId);
    }

    /**
     * Chooses where the camera writes. On Android 10 and later it uses a new MediaStore row; below
     * that it uses a file in the app's pictures directory, exposed through FileProvider on 7.0 and
     * later. Nothing starts if no camera app resolves or no target can be made.
     */
    private void openCamera() {
        Uri imageUri;
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (openCameraIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            boolean isAndroidQ = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q;
            if (isAndroidQ) {
                // 适配android 10
                imageUri = createImageUri();
            } else {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                        // The authority is the package name plus .fileprovider and has to match
                        // the provider the app declares, or getUriForFile throws.
                        imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                    } else {
                        imageUri = Uri.fromFile(photoFile);
                    }
                } else {
                    imageUri = null;
                }
            }

            // Stored even when null, so onActivityResult reads the target of this launch and not
            // an older one.
            mCameraUri = imageUri;
            if (imageUri != null) {
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Grants the camera app write access to the target URI.
                openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(openCameraIntent, CAMER_REQUEST_CODE);
            }
        }
    }

    /**
     * When the camera result arrives, mCameraImagePath is read below Android 10 and mCameraUri on
     * 10 and later.
     */
    private String mCameraImagePath;
    private Uri mCameraUri;
    /**
     * REQUEST_CODE_IMAGE (0) is the gallery and CAMER_REQUEST_CODE is the camera; the settings
     * screens use the literal 99.
     */
    public static final int REQUEST_CODE_IMAGE = 0;
    public static final int REQUEST_CODE_VEDIO = 1111;
    public static final int REQUEST_CODE_FILE = 2222;
    public static final int CAMER_REQUEST_CODE = 9999;

    /**
     * Inserts an empty image row into external media when storage is mounted, otherwise into
     * internal media; the returned URI becomes the camera's output target and can be null if the
     * insert fails.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }


    /**
     * Computed once; onActivityResult uses it to choose between mCameraUri and mCameraImagePath,
     * matching the branch that openCamera took.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /**
     * 创建用于保存拍照照片的文件
     */
    private File createImageFile() throws IOException {
        // Create an image file name    图片文件名称
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // App-specific pictures directory, created if it does not exist yet.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, timeStamp);
        // Returns null when storage for the file is not mounted, which makes openCamera skip the
        // camera.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    /**
     * Successful results handle gallery and camera picks. Request 99 reports back through custom
     * result codes: 99 reloads group info, 98 deletes the conversation with its messages, and 97
     * deletes it but keeps the messages; the last two close the chat.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("requestcode", requestCode + "==" + resultCode);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE://图片
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    for (LocalMedia localMedia : selectList) {
                        // Prefers the real path when present and otherwise falls back to the
                        // picker's path; each selected item is sent as its own image message.
                        String realPath = !TextUtils.isEmpty(localMedia.getRealPath()) && !localMedia.getRealPath().equals("") ? localMedia.getRealPath() : localMedia.getPath();
                        sendImageMessage(realPath);
                    }
                    break;
                case CAMER_REQUEST_CODE:
                    if (isAndroidQ) {
                        // Android 10 使用图片uri加载
                        sendImageMessage(FileUtils.getFilePathByUri(this, mCameraUri));
                    } else {
                        // 拍照后照片的路径
                        sendImageMessage(mCameraImagePath);
                    }
                    break;
            }
        } else if (requestCode == 99 && resultCode == 99) {
            //群组界面关闭信息提交
            if (isGroup) {
                presenter.getGroupChatInfo(conversationId);
            }
        } else if (requestCode == 99 && resultCode == 98) {
            //删除会话及消息记录
            EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
            finish();
        } else if (requestCode == 99 && resultCode == 97) {
            //删除会话,保留消息记录
            EMClient.getInstance().chatManager().deleteConversation(conversationId, false);
            finish();
        }

    }

    /**
     * 文本消息发送
     *
     * @param content
     */
    private void sendTextMsg(String content) {
        // Every send follows the same steps: create the message, mark it as group if needed, add
        // the common attributes, send it, append it and scroll to the end. The adapter shows the
        // message before the SDK reports the outcome, and the status callback redraws it later.
        EMMessage message = EMMessage.createTxtSendMessage(content, conversationId);
        if (isGroup) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        setCommonAttr(message);
        EMClient.getInstance().chatManager().sendMessage(message);
        mAdapter.addData(message);
        mAdapter.getData();
        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
    }


    /**
     * 图片消息发送
     *
     * @param url
     */
    private void sendImageMessage(String url) {
        // Passing false sends a compressed image rather than the original file.
        EMMessage message = EMMessage.createImageSendMessage(url, false, conversationId);
        if (isGroup) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        setCommonAttr(message);
        EMClient.getInstance().chatManager().sendMessage(message);
        mAdapter.addData(message);
        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
    }


    private void sendShareMessage(int shareType, String shareName, String shareId, String shareImg) {
        // Share cards use a location message with an empty address and zero coordinates as a
        // carrier. The real payload is in the attributes, which the child click handler in
        // initContent reads back on tap.
        EMLocationMessageBody body = new EMLocationMessageBody("", 0, 0);
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.LOCATION);
        message.addBody(body);
        message.setTo(conversationId);
        if (isGroup) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }

        message.setAttribute("MSG_TYPE", "SHARE");
        message.setAttribute("shareType", shareType);
        message.setAttribute("shareName", shareName);
        message.setAttribute("shareId", shareId);
        // Uid with a capital U is a separate attribute from the uid that setCommonAttr adds.
        message.setAttribute("Uid", SharePUtils.getInstance().getString("uid"));
        if (!TextUtils.isEmpty(shareImg)) {
            message.setAttribute("shareImg", shareImg);
        }

        setCommonAttr(message);
        EMClient.getInstance().chatManager().sendMessage(message);
        mAdapter.addData(message);
        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    /**
     * 音频发送
     *
     * @param url
     */
    private void sendAudioMessage(String url, int length) {
        // length is the recording length that RecordButton passes to the finish listener.
        EMMessage message = EMMessage.createVoiceSendMessage(url, length, conversationId);
        message.setMsgTime(System.currentTimeMillis());
        setCommonAttr(message);
        if (isGroup) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }

        EMClient.getInstance().chatManager().sendMessage(message);
        mAdapter.addData(message);
        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
    }


    /**
     * View of the clip now playing, or null when none is playing; the tap handler uses it as the
     * play/stop toggle, and ivAudioMine records which side's icon to restore.
     */
    private ImageView ivAudio;
    private boolean ivAudioMine;

    /**
     * 消息接收回调
     *
     * @param messages
     */
    @Subscribe
    public void onEvent(List<EMMessage> messages) {
        System.out.println("更新聊天界面");
        // Keeps only messages whose conversation id matches this chat, then posts runnable 500 ms
        // later to add them.
        tempMsgs = new ArrayList<>();
        for (EMMessage message : messages) {
            if (message.conversationId().equals(conversationId)) {
                tempMsgs.add(message);
            }
        }
        //延迟刷新聊天列表
        handler.postDelayed(runnable, 500);
    }

    /**
     * Registered here and removed in onStop, so messages that arrive while the screen is hidden
     * are not delivered to this screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Removes the activity that onCreate added to the AppManger stack.
     */
    @Override
    protected void onDestroy() {
        AppManger.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * When this chat was opened to share a voice room (shareType 4), the voice chat screen is
     * opened again after this screen closes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (shareType == 4) {
            startActivity(new Intent(this, ChatActivity.class));
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (shareType == 4) {
            startActivity(new Intent(this, ChatActivity.class));
        }
    }

    /**
     * Stamps the send time and the sender's head, uid and name from stored preferences, plus group
     * name and heads in group chats, and caches uid to name and head. The status callback posts
     * runnable 100 ms after success or failure; tempMsgs is then normally null, so runnable
     * redraws the list to show the new status.
     */
    private void setCommonAttr(EMMessage message) {
        message.setMsgTime(System.currentTimeMillis());
        message.setAttribute("head", SharePUtils.getInstance().getString("headportrait"));
        message.setAttribute("uid", SharePUtils.getInstance().getString("uid"));
        message.setAttribute("name", SharePUtils.getInstance().getString("nickname"));
        if (isGroup) {
            message.setAttribute("groupName", groupName);
            message.setAttribute("groupHeads", heads);
        }
        // Reads the just-set attributes back from ext(); String.valueOf turns a missing value into
        // the text null.
        UidNameUtils.getInstance().put(String.valueOf(message.ext().get("uid")), String.valueOf(message.ext().get("name")));
        UidHeadUtils.getInstance().put(String.valueOf(message.ext().get("uid")), String.valueOf(message.ext().get("head")));

        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                handler.postDelayed(runnable, 100);
            }

            @Override
            public void onError(int i, String s) {
                handler.postDelayed(runnable, 100);
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }


    @Override
    public void showUserInfo(JSONObject obj) {

    }


    /**
     * Presenter result for the group: stores the reward id, the reward owner and the group name,
     * uses the name as the title when it is not blank, and builds heads from member avatars.
     */
    @Override
    public void showGroupChatInfo(JSONObject obj) {
        rlId = obj.getString("rlId");
        rtUid = obj.getString("rtUid");
        groupName = obj.getString("groupName");
        if (groupName != null && !groupName.trim().equals("")) {
            mTvTile.setText(groupName);
        }
        List<JSONObject> members = JsonUtils.getListFromFastJson(obj, "members");

        if (members != null && members.size() > 0) {
            List<String> headList = new ArrayList<>();
            for (int i = 0; i < members.size(); i++) {
                headList.add(members.get(i).getString("headportrait"));
                // Stops after index 3, so at most four avatars are joined; for example, 6 members
                // give 4 comma-separated values.
                if (i == 3) {
                    break;
                }
            }
            heads = TextUtils.join(",", headList);
        }
        // Caches the group's name and heads under the conversation id.
        UidNameUtils.getInstance().put(conversationId, obj.getString("groupName"));
        UidHeadUtils.getInstance().put(conversationId, heads);
        // Only the reward owner sees the finish-reward button.
        if (rtUid.equals(SharePUtils.getInstance().getString("uid"))) {
            mTvFinishReward.setVisibility(View.VISIBLE);
        } else {
            mTvFinishReward.setVisibility(View.GONE);
        }


    }

    /**
     * After the reward is completed, the chat closes.
     */
    @Override
    public void showFinishReward(String obj) {
        ToastUtil.showShortToast("操作成功");
        finish();
    }

    /**
     * Maps the percentage into five bands (0, 1–25, 26–50, 51–75 and 76–100), each with its own
     * heart image; text appears only for positive values. Values outside 0–100 leave the image and
     * colour unchanged. Example: 60 shows 60% with the icon_love_75 image and white text.
     */
    @Override
    public void showintimacy(int i) {
        if (i > 0) {
            intimacy_text.setText(i + "%");
        } else {
            intimacy_text.setText("");
        }
        if (i == 0) {
            intimacy_img.setImageResource(R.mipmap.icon_love_0);
            intimacy_text.setTextColor(Color.parseColor("#FF585A"));
        } else if (i > 0 && i <= 25) {
            intimacy_img.setImageResource(R.mipmap.icon_love_25);
            intimacy_text.setTextColor(Color.parseColor("#FF585A"));
        } else if (25 < i && i <= 50) {
            intimacy_img.setImageResource(R.mipmap.icon_love_50);
            intimacy_text.setTextColor(Color.parseColor("#FF585A"));

        } else if (50 < i && i <= 75) {
            intimacy_img.setImageResource(R.mipmap.icon_love_75);
            intimacy_text.setTextColor(Color.parseColor("#FFFFFF"));

        } else if (75 < i && i <= 100) {
            intimacy_img.setImageResource(R.mipmap.icon_love);
            intimacy_text.setTextColor(Color.parseColor("#FFFFFF"));

        }
    }

    /**
     * Opens the voice room that presenter.joinRoom returns, as a communication-type room.
     */
    @Override
    public void joinRoom(ChatRoom chatEntity) {
        Intent intent = new ChatActivity.Builder(this)
                .setChatRoomEntity(chatEntity)
                .setPassword("123456")
                .setRoomType(RoomType.COMMUNICATION.getId())
                .build();
        startActivity(intent);
    }


    /**
     * On each finger down, hides the keyboard when an EditText has focus and the touch lies
     * outside it; the event is then dispatched as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch coordinates with the focused view's window bounds, with the edges
     * exclusive. Example: an EditText at (0, 1800) sized 900 by 120 keeps the keyboard for a touch
     * at (400, 1850) and hides it for one at (400, 1700).
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * A null token means the view has no window, so nothing is hidden.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Touches that no view consumed hide the keyboard whenever any view has focus, and the return
     * value reports whether it was hidden.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    protected static final int REQUEST_RECORD_AUDIO = 1;

    /**
     * Rechecks the permission itself rather than reading grantResults; when it is granted the call
     * starts, otherwise a toast is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_RECORD_AUDIO:
                int recordAudio = ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                if (recordAudio != PackageManager.PERMISSION_GRANTED) {
                    cc.shinichi.library.tool.ui.ToastUtil.getInstance()._short(this, "权限被拒绝,功能可能无法正常使用!");
                } else {
                    startVoiceCall();
                }
                break;
            default:
                break;
        }
    }


}
