/*
 * Loads its types at start: getFeedTypes answers on showFeedTypes, which builds one tappable
 * TextView per type in mTypeContain and tags each with its dicId. A tap copies that tag into
 * fbType and recolors every chip. Submit checks fbType and the description before insertFeedback,
 * and showInsertSuccess closes the screen.
 */
package com.chat.cirlce.center;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.FeedBackPresenter;
import com.chat.cirlce.mvp.View.FeedBackView;
import com.chat.cirlce.util.ToastUtil;

import java.util.List;

/**
 * Feedback form: a type from the smd9 dictionary, the description of the problem and an optional
 * suggestion.
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackView {

    LinearLayout mTypeContain;
    EditText mEtContent;
    EditText mEtOpinion;

    /**
     * dicId of the chosen type; "" until one is chosen.
     */
    private String fbType = "";

    @Override
    protected FeedBackPresenter getPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initViews() {
        setTitleName("意见反馈");
        mTypeContain = findViewById(R.id.feed_type_contain);
        mEtContent = findViewById(R.id.et_content);
        mEtOpinion = findViewById(R.id.et_opinion);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        t.getFeedTypes();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_submit) {
            String content = mEtContent.getText().toString().trim();
            // The suggestion is optional and is sent even when empty.
            String opinion = mEtOpinion.getText().toString().trim();
            if (TextUtils.isEmpty(fbType)) {
                ToastUtil.showShortToast("请选择反馈类型");
                return;
            }
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showShortToast("请描述您遇到的问题");
                return;
            }
            t.insertFeedback(fbType, content, opinion);
        }
    }

    @Override
    public void showFeedTypes(List<JSONObject> list) {
        // Old chips are removed first, so a second answer replaces the row instead of adding to
        // it.
        mTypeContain.removeAllViews();
        // A null list leaves the container empty. No type can then be chosen, so submit stops at
        // the type check.
        if (list == null) {
            return;
        }
        // This is 8dp in pixels. On a density of 3.0 the padding is 24, which gives 36 px on the
        // left and right and 24 px on the top and bottom.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (JSONObject type : list) {
            TextView item = new TextView(this);
            item.setText(type.getString("dicName"));
            item.setTag(type.getString("dicId"));
            item.setPadding(padding + padding / 2, padding, padding + padding / 2, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the dicId String set above.
                    fbType = (String) v.getTag();
                    setTypeColor();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins go only on the top, right and bottom.
            params.setMargins(0, padding, padding, padding);
            mTypeContain.addView(item, params);
        }
        // Colors the new chips. If fbType already matches a dicId from an earlier choice, that
        // chip stays highlighted.
        setTypeColor();
    }

    private void setTypeColor() {
        for (int i = 0; i < mTypeContain.getChildCount(); i++) {
            TextView item = (TextView) mTypeContain.getChildAt(i);
            // fbType is never null, so equals can be called on it; a null tag just counts as not
            // selected.
            boolean selected = fbType.equals(item.getTag());
            // Each chip whose tag equals fbType turns yellow with dark text, and every other chip
            // turns grey.
            item.setBackgroundResource(selected ? R.drawable.shape_yellow_radius : R.drawable.shape_grey_radius);
            item.setTextColor(getResources().getColor(selected ? R.color.color_242424 : R.color.color_666));
        }
    }

    @Override
    public void showInsertSuccess(String v) {
        ToastUtil.showShortToast("提交成功，感谢您的反馈");
        finish();
    }
}
