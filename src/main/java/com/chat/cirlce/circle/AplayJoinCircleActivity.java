/*
 * Screen for applying to join a circle. initViews reads the circle id, the minimum coin cost and
 * the remarks from intent extras, and keeps a live character counter. Picked images are uploaded
 * one at a time through t.handImage. Each result is added to imgList and redrawn by setImageData,
 * which also rebuilds imgSb as a comma-joined string. The apply button checks the coin amount
 * against cost, then passes the amount, text, joined images and the shared Constants.INVATEUID to
 * t.applyJoin. Presenter callbacks close the loading dialog and report the outcome.
 */
package com.chat.cirlce.circle;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.mvp.Presenter.AplayJoinCirclePresenter;
import com.chat.cirlce.mvp.View.AplayJoinCircleView;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class AplayJoinCircleActivity extends BaseActivity<AplayJoinCirclePresenter> implements AplayJoinCircleView {

    @BindView(R.id.input_content)
    EditText mInputContent;
    @BindView(R.id.nums_count)
    TextView mNumsCount;
    @BindView(R.id.img_contain)
    LinearLayout mContain;
    @BindView(R.id.coin_count)
    EditText mCoinCount;
    /**
     * Kept as a decimal string; only the exact text "0" counts as no minimum.
     */
    private String cirId;
    private List<String> imgList = new ArrayList<>();
    /**
     * Null until the first image result arrives; after that it always mirrors imgList joined by
     * commas.
     */
    private StringBuffer imgSb;
    private String cost;
    private String remarks;

    @Override
    protected void initViews() {
        setTitleName("成员");
        // Assumes the starting intent always carries extras.
        cirId = getIntent().getExtras().getString("key_id");
        cost = getIntent().getExtras().getString("extra");
        remarks = getIntent().getExtras().getString("remarks");

        mCoinCount.setHint("请输入不低于" + cost + "圈币的金额");
        mInputContent.setHint("加圈提示:" + remarks);

        mInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole text, so 15 characters shows "15/200"; nothing here stops input
                // beyond 200.
                mNumsCount.setText(s.toString().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected AplayJoinCirclePresenter getPresenter() {
        return new AplayJoinCirclePresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.activity_join_circle;
    }

    @OnClick({R.id.img_select, R.id.apply_now})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.img_select:
                // Caps the images at two: with one stored, takePicture asks for one more, and with
                // two the click does nothing.
                if (imgList.size() >= 2) {
                    return;
                }
                takePicture(2 - imgList.size());
                break;

            case R.id.apply_now:
                String content = mInputContent.getText().toString().trim();
                String coinStr = mCoinCount.getText().toString().trim();

                // With cost "10", coin "9.5" gives compareAmount 1 and is rejected, while "10.00"
                // gives 0 and passes. A cost of "0.0" still takes this branch.
                if (!cost.equals("0")) {
                    if (TextUtils.isEmpty(coinStr)) {
                        ToastUtil.showShortToast("请输入认领赏金");
                        return;
                    }

                    if (compareAmount(cost, coinStr) > 0) {
                        ToastUtil.showShortToast("请输入不低于" + cost + "圈币的金额");
                        return;
                    }
                } else {
                    // An empty amount is sent as "0" when no minimum applies.
                    if (coinStr.trim().equals("")) {
                        coinStr = "0";
                    }
                }

                // showApllyResult is the callback that closes this dialog.
                showDialog();
                // Sends the joined image list, or an empty string when no images remain, including
                // after every image was deleted.
                if (imgSb != null && !TextUtils.isEmpty(imgSb.toString())) {
                    t.applyJoin(cirId, 1, coinStr, content, imgSb.toString(),Constants.INVATEUID);
                } else {
                    t.applyJoin(cirId, 1, coinStr, content, "",Constants.INVATEUID);
                }
                break;
        }
    }

    /**
     * Compares two amounts numerically, treating the second as too small when either is not a number.
     */
    private static int compareAmount(String first, String second) {
        try {
            // compareTo ignores scale, so "10" and "10.00" compare equal; a positive result means
            // second is below first.
            return new BigDecimal(first.trim()).compareTo(new BigDecimal(second.trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static invite id that setClick reads, so it does not carry over after this
        // screen is gone.
        Constants.INVATEUID = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles any non-null result regardless of request or result code. Each selected file is
        // uploaded separately, using the real path when it is non-empty and getPath otherwise.
        if (data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {

                File file = new File(media.getRealPath() != null && !media.getRealPath().equals("") ? media.getRealPath() : media.getPath());
                t.handImage(file);
                showDialog();
            }
        }
    }


    @Override
    public void showImgResult(String result) {
        stopDialog();
        // Results are appended in arrival order, and the whole strip is then redrawn.
        imgList.add(result);
        setImageData(imgList);
    }

    @Override
    public void showApllyResult(int result, String msg) {
        stopDialog();

        // Any result other than 1 leaves the screen open and shows the msg passed to this
        // callback.
        if (result == 1) {
            ToastUtil.showShortToast("申请已发出，请耐心等待圈主审批");
            finish();
        } else {
            ToastUtil.showShortToast(msg);
        }
    }

    @Override
    public void showFail(String msg) {
        ToastUtil.showShortToast(msg);
    }

    /**
     * 动态添加图片
     */
    public void setImageData(List<String> list) {
        // Rebuilds everything from imgList, so a removed image also drops out of imgSb. For
        // example, ["a","b"] gives "a,b".
        mContain.removeAllViews();
        imgSb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            imgSb.append(list.get(i));
            if (i != list.size() - 1) {
                imgSb.append(",");
            }
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_update_img, null);
            ImageView imgIcon = (ImageView) itemView.findViewById(R.id.idcard_img);
            ImageView imgDelete = (ImageView) itemView.findViewById(R.id.img_delete);
            GlideLoaderUtil.LoadImage(this, list.get(i), imgIcon);

            // The tag is the position at inflation time; because every delete redraws the strip,
            // tags stay aligned with imgList.
            imgDelete.setTag(i);
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int) view.getTag();
                    // The int cast selects remove(int index), so removal goes by position:
                    // deleting tag 0 from [a,b] leaves [b].
                    imgList.remove(index);
                    setImageData(imgList);
                }
            });

            mContain.addView(itemView);
        }
    }
}
