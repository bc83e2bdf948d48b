/*
 * Settings screen for one chat conversation, whose id comes in as the first parameter. The top and
 * silence flags live as markers in the conversation's ext field. initViews reads that field,
 * initView draws the two switches from it, and each toggle in onClick edits the string, writes it
 * back and redraws. Clearing history and deleting the friend both ask for confirmation first.
 * Clearing closes with result 98, while deletion waits for showDeleteResult, which closes with
 * result 97 on success.
 */
package com.chat.cirlce.msgs;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.mvp.Presenter.MsgChatSetPresenter;
import com.chat.cirlce.mvp.View.MsgChatSeView;
import com.chat.cirlce.util.DialogUtils;
import com.chat.cirlce.util.ToastUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

public class MsgChatSetActivity extends BaseActivity<MsgChatSetPresenter> implements MsgChatSeView {


    @Override
    protected int getRID() {
        return R.layout.activity_msg_chat_set;
    }

    private String conversaveionId;
    private EMConversation conversation;
    private String ext;

    @Override
    protected void initViews() {
        conversaveionId = getParam1();
        setTitleName("设置");
        // The conversation can be null; ext then starts empty and toggles change only what the
        // screen shows.
        conversation = EMClient.getInstance().chatManager().getConversation(conversaveionId);
        if (conversation != null) {
            ext = conversation.getExtField() == null ? "" : conversation.getExtField();
        } else {
            ext = "";
        }
        initView();
    }

    ImageView mIvChatTop;
    ImageView mIvChatSilence;

    /**
     * Redraws both switches from ext alone, so it must run after every change to ext.
     */
    private void initView() {


        if (ext.contains("is_top")) {
            mIvChatTop.setImageResource(R.mipmap.switch_on);
        } else
            mIvChatTop.setImageResource(R.mipmap.switch_off);


        if (ext.contains("is_slience")) {
            mIvChatSilence.setImageResource(R.mipmap.switch_on);
        } else
            mIvChatSilence.setImageResource(R.mipmap.switch_off);
    }

    @Override
    protected MsgChatSetPresenter getPresenter() {
        return new MsgChatSetPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_chat_top:
            case R.id.v_caht_top:
                // Toggling appends or strips the marker, e.g. "" becomes "@is_top@" and back
                // again. With both flags set, ext reads "@is_top@@is_slience@". replaceAll takes a
                // regex, and '@' and letters have no special meaning in one.
                if (ext.contains("is_top")) {
                    ext = ext.replaceAll("@is_top@", "");
                } else {
                    ext = ext + "@is_top@";
                }
                // Without a conversation, the new ext stays in memory only and is lost when the
                // screen closes.
                if (conversation != null) {
                    conversation.setExtField(ext);
                }
                initView();
                break;
            case R.id.iv_chat_silence:
            case R.id.v_chat_silence:
                if (ext.contains("is_slience")) {
                    ext = ext.replaceAll("@is_slience@", "");
                } else {
                    ext = ext + "@is_slience@";
                }
                if (conversation != null) {
                    conversation.setExtField(ext);
                }
                initView();
                break;
            case R.id.v_report:
                setIntentWithValue(AccusationUserActivity.class, conversaveionId);
                break;
            case R.id.v_clear_chat_msg:
                // The clear dialog only appears when a conversation exists; otherwise the tap does
                // nothing.
                if (conversation != null) {
                    DialogUtils.showDialog(this, "取消", "确定", "确定清空聊天记录？", new DialogListener() {
                        @Override
                        public void positiveClick() {
                            // 通过结果码 98 通知调用方清空聊天记录
                            setResult(98);
                            finish();
                        }

                        @Override
                        public void neageiveClick() {

                        }

                        @Override
                        public void positiveClick(String data) {

                        }
                    });
                }
                break;
            case R.id.v_delete:
                // Delete is offered even without a conversation; only the prompt text differs.
                DialogUtils.showDialog(this, "取消", "确定", conversation != null ? "确定要删除好友及会话？" : "确定要删除好友？", new DialogListener() {
                    @Override
                    public void positiveClick() {
                        // The outcome arrives through showDeleteResult, and the screen stays open
                        // until then.
                        t.deleteUser(conversaveionId);
                    }

                    @Override
                    public void neageiveClick() {

                    }

                    @Override
                    public void positiveClick(String data) {

                    }
                });
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void showDeleteResult(int status, String msg) {
        // Status 1 closes with result 97, status 2 shows msg as a toast, and any other status does
        // nothing.
        if (status == 1) {
            setResult(97, new Intent());
            finish();
        } else if (status == 2) {
            ToastUtil.showShortToast(msg);
        }
    }
}
