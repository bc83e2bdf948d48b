/*
 * Lets the user create a circle from a name, a type and an uploaded cover. initViews asks the
 * presenter for the type list, which showTypeList stores for the picker dialog. Picking a cover
 * uploads it through onActivityResult, and showHandImg keeps the returned string in filePath. The
 * submit click checks the three inputs and calls createCircle. Success opens the new circle's
 * detail screen, and a 420 failure offers a points recharge.
 */
package com.chat.cirlce.circle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.center.MyPointActivity;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.mvp.Presenter.CreateCirclePresenter;
import com.chat.cirlce.mvp.View.CreateCircleView;
import com.chat.cirlce.util.DialogUtils;
import com.chat.cirlce.util.KeyBoardUtils;
import com.chat.cirlce.util.ShareDialog;
import com.chat.cirlce.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建圈子页面
 */

public class CreateCircleActivity extends BaseActivity<CreateCirclePresenter> implements CreateCircleView {

    TextView mType;

    EditText mCircleName;

    ImageView mShowCover;

    ImageView mDelete;//删除图标

    private String filePath;
    private String cirName;
    private String cirTypeId;
    private ShareDialog mTypeDialog;
    private List<JSONObject> typeList;

    @Override
    protected void initViews() {
        setTitleName("创建圈子");
        typeList = new ArrayList<>();
        // The reply arrives in showTypeList; until then typeList is empty and the type dialog
        // shows no rows.
        t.getMyCircle("smd1");

    }

    @Override
    protected int getRID() {
        return R.layout.activity_creat_circle;
    }

    @Override
    protected CreateCirclePresenter getPresenter() {
        return new CreateCirclePresenter(this);
    }

    public void setClick(View v) {
        switch (v.getId()) {
            case R.id.select_type:
                KeyBoardUtils.hideInputKeyboard(this, mCircleName);
                showTypeDialog(typeList);
                break;
            case R.id.select_picture:
                // Request code 1 is the one onActivityResult checks for.
                takePicture(1);
                break;
            case R.id.hand_info:
                // Checks run in the order name, type, cover, and only the first missing one is
                // reported. cirTypeId is set only by picking a row in the type dialog, and
                // filePath only by a finished upload.
                cirName = mCircleName.getText().toString();
                if (TextUtils.isEmpty(cirName)) {
                    ToastUtil.showShortToast("请输入圈子名称");
                    return;
                }
                if (TextUtils.isEmpty(cirTypeId)) {
                    ToastUtil.showShortToast("请选择圈子类型");
                    return;
                }
                if (TextUtils.isEmpty(filePath)) {
                    ToastUtil.showLongToast("请选择圈子封面");
                    return;
                }
                // The progress dialog is stopped again in showCreateResult or showPayResult.
                showDialog();
                t.createCircle(cirName, cirTypeId, filePath);
                break;
            case R.id.img_delete:
                // This resets the preview to the upload placeholder, hides the delete icon and
                // forgets the uploaded cover.
                filePath = null;
                mShowCover.setImageResource(R.mipmap.btn_upload);
                mDelete.setVisibility(View.GONE);
                break;
        }
    }

    public void showTypeDialog(List<JSONObject> typeList) {
        // Each call inflates a fresh layout and builds a new ShareDialog, so the rows always
        // reflect the current typeList.
        View view = LayoutInflater.from(CreateCircleActivity.this).inflate(R.layout.dialog_circle_type, null);
        LinearLayout circle_type = (LinearLayout) view.findViewById(R.id.circle_create_type);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTypeDialog.dismissDialog();
            }
        });
        for (int i = 0; i < typeList.size(); i++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_circle_createtype, null);
            TextView typeName = itemView.findViewById(R.id.type_name);
            String dicName = typeList.get(i).getString("dicName");
            typeName.setText(dicName);
            circle_type.addView(itemView);
            View line = itemView.findViewById(R.id.line);
            if (i == typeList.size() - 1) {
                line.setVisibility(View.GONE);
            }
            // The row's position is stored as its tag so the click code can look up the matching
            // type. The last row hides its separator line.
            itemView.setTag(i);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tag = (int) view.getTag();
                    String name = typeList.get(tag).getString("dicName");
                    cirTypeId = typeList.get(tag).getString("dicId");
                    mType.setText(name + "");
                    // mTypeDialog is assigned below, before the dialog is shown, so it is already
                    // set by the time any row can be tapped.
                    mTypeDialog.dismissDialog();
                }
            });
        }
        mTypeDialog = new ShareDialog(view, 3);
        mTypeDialog.showDialog(mType);
    }

    @Override
    public void showTypeList(List<JSONObject> result) {
        typeList.clear();
        typeList.addAll(result);
    }

    @Override
    public void showHandImg(String result) {
        stopDialog();
        // filePath holds the string returned by the upload rather than a local path, and that
        // string is what createCircle later receives.
        filePath = result;
        Glide.with(this).load(result).into(mShowCover);
        mDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCreateResult(String result) {
        stopDialog();
        ToastUtil.showShortToast("创建成功");
        // The reply's result string is passed to the detail screen, and finish removes this form
        // from the back stack.
        setIntentToCircleDetail(CircleDetailActivity.class, result, 2);
        finish();
    }

    @Override
    public void showPayResult(int code, String erroMsg) {
        // Any other code only closes the progress dialog.
        stopDialog();
        // 420: not enough points, offer to recharge
        if (code == 420) {
            DialogUtils.showDialog(CreateCircleActivity.this, "取消", "立即充值", erroMsg, new DialogListener() {
                @Override
                public void positiveClick() {
                    Intent intent = new Intent(CreateCircleActivity.this, MyPointActivity.class);
                    intent.putExtra("key_id", 2);
                    startActivity(intent);
                }

                @Override
                public void positiveClick(String btnOkTittle) {

                }

                @Override
                public void neageiveClick() {
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                // Uses the media's real path when it is non-null and non-empty, otherwise its
                // plain path. Each file is uploaded and a progress dialog is shown, which
                // showHandImg closes.
                File file = new File(media.getRealPath() != null && !media.getRealPath().equals("") ? media.getRealPath() : media.getPath());
                t.handImage(file);
                showDialog();
            }
        }
    }
}
