/*
 * Shows a circle's welcome message, announcement and notification, and lets each one be edited.
 * initViews fills the three labels from the launch extras. setClick opens CirclePublicActivity
 * with a type of 1, 2 or 3 and uses the same number as the request code. onActivityResult then
 * writes the returned text into the matching label, so the screen updates without reloading. It
 * has no presenter, so all of its data comes from the intent and from the editor's results.
 */
package com.chat.cirlce.circle;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.BasePresenter;

public class CircleSettingNoticeActivity extends BaseActivity {


    private String cirId;
    private String welcome;
    private String notice;
    private String notify;

    TextView mWelcome; //欢迎词
    TextView mNotice;//公告
    TextView mNotify;//通知


    @Override
    protected void initViews() {
        setTitleName("圈公告");
        // The circle ID arrives here under "key_id" but is passed on to the editor under "cirId".
        cirId = getIntent().getExtras().getString("key_id");
        notice = getIntent().getExtras().getString("notice");
        notify = getIntent().getExtras().getString("notify");
        welcome = getIntent().getExtras().getString("welcome");

        mWelcome.setText(welcome);
        mNotice.setText(notice);
        mNotify.setText(notify);
    }

    @Override
    protected int getRID() {
        return R.layout.acitivity_circlesetting_notice;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Without a presenter this screen sends no requests of its own; the editor screen does the
        // publishing.
        return null;
    }


    public void setClick(View v) {
        Intent intent;
        int id = v.getId();

        // The type extra and the request code are kept equal so that onActivityResult can tell
        // from requestCode which label to update.
        if (id == R.id.welcome_edit) {
            intent = new Intent(this, CirclePublicActivity.class);
            intent.putExtra("cirId", cirId);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1);
        } else if (id == R.id.notice_edit) {
            intent = new Intent(this, CirclePublicActivity.class);
            intent.putExtra("cirId", cirId);
            intent.putExtra("type", 2);
            startActivityForResult(intent, 2);
        } else if (id == R.id.notify_edit) {
            intent = new Intent(this, CirclePublicActivity.class);
            intent.putExtra("cirId", cirId);
            intent.putExtra("type", 3);
            startActivityForResult(intent, 3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the editor closes without publishing it sets no result, so data is null and the
        // labels stay as they were.
        if (data != null) {
            String result = data.getExtras().getString("result");
            if (requestCode == 1) {
                mWelcome.setText(result);
            } else if (requestCode == 2) {
                mNotice.setText(result);
            } else {
                mNotify.setText(result);
            }
        }

    }

}
