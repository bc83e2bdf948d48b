/*
 * Edits one piece of circle text: the welcome message, the circle announcement or the circle
 * notification, chosen by the "type" extra. initViews reads the circle ID and type from the launch
 * intent, sets the title and hint, and keeps a live character count under the input. A tap on
 * publish, wired by the view binder to setClick, sends the trimmed text to the presenter. On
 * success showPublishResult returns that text to the caller, with the type as result code, and
 * closes the screen; on failure it only shows the message.
 */
package com.chat.cirlce.circle;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.CirclePublicPresenter;
import com.chat.cirlce.mvp.View.CirclePublicView;
import com.chat.cirlce.util.ToastUtil;

/**
 * description:公告编辑Activity
 */

public class CirclePublicActivity extends BaseActivity<CirclePublicPresenter> implements CirclePublicView {


    EditText mInput;
    TextView mNums;
    TextView mPublish;
    //提示
    TextView mMessage;

    private String cirId;
    private int type;


    @Override
    protected void initViews() {
        // Both values are read from getExtras(), so the launching intent must carry a bundle with
        // "cirId" and "type".
        cirId = getIntent().getExtras().getString("cirId");
        type = getIntent().getExtras().getInt("type");
        // Any type other than 1 or 2 takes the notification branch; for the welcome message (type
        // 1) the hint label keeps the text it has in the layout.
        if (type == 1) {
            setTitleName("欢迎词");
        } else if (type == 2) {
            setTitleName("圈公告");
            mMessage.setText("说明：圈主页可见");
        } else {
            setTitleName("圈通知");
            mMessage.setText("说明：圈成员会在消息通知中查收到消息");
        }
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text, so leading and trailing spaces are not counted; for
                // example "  hi " shows "2/200".
                int results = s.toString().trim().length();
                mNums.setText(results + "/" + 200);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected int getRID() {
        return R.layout.activity_notice_edit;

    }

    @Override
    protected CirclePublicPresenter getPresenter() {
        return new CirclePublicPresenter(this);
    }

    public void setClick(View view) {
        String content = mInput.getText().toString().trim();
        // Whitespace-only input trims to empty and is rejected with a toast, so the presenter is
        // not called with blank content.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast("请输入编辑内容");
        } else {
            t.handPublish(cirId, content, type);
        }
    }


    @Override
    public void showPublishResult() {
        Intent intent = new Intent();
        // The text is read again from the input at this point rather than passed on from setClick.
        intent.putExtra("result", mInput.getText().toString().trim());
        // The type doubles as the result code; CircleSettingNoticeActivity launches this screen
        // with a request code equal to the type.
        setResult(type, intent);
        ToastUtil.showShortToast("修改成功");
        finish();
    }

    @Override
    public void showPublishResult(String msg) {
        ToastUtil.showShortToast(msg);
    }

}
