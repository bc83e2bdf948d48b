/*
 * Shows and edits a circle's permission settings: visibility of profile changes, messages, posts
 * and members, the joining method, upload review, a voice-room switch, an amount and a remark.
 * initViews reads the circle id and asks the presenter for the current values, which arrive
 * through showCircleinfo as codes and are turned into label texts and the voiceRoom flag. Taps
 * reach setClick, where each dialog only rewrites the text of one TextView. The complete button
 * converts those texts back into codes and sends them with updateCircleAuthority, and
 * showUpdateAutority then shows a toast and closes the screen. The label texts are thus the state
 * shared between loading and saving.
 */
package com.chat.cirlce.circle;

import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.CircleInfosPresenter;
import com.chat.cirlce.mvp.View.CircleInfosView;
import com.chat.cirlce.util.ShareDialog;
import com.chat.cirlce.util.ToastUtil;

import java.util.List;

public class CircleAuthorityActivity extends BaseActivity<CircleInfosPresenter> implements CircleInfosView {
    /**
     * Bound by the view binder; the text each label shows is the value that saving reads back.
     */
    TextView material;
    TextView mPublish;
    TextView mdyanmic;
    TextView member;
    TextView style;
    TextView mCondition;
    TextView mMoney;
    TextView mRemark;
    ImageView mVoiceRoom;

    /**
     * State of the voice-room switch. It starts true, is replaced by the loaded value in
     * showCircleinfo and is flipped on each tap of the switch.
     */
    private boolean voiceRoom = true;
    /**
     * Read from the key_id extra and used both to load and to save the settings.
     */
    private String cirId;
    /**
     * Filled only at save time from the labels. For the four visibility codes, the label 公开 gives
     * 1 and any other text gives 2.
     */
    int bmaterial,  //资料修改权限（公开/保密）
            bPublish,   //发布群消息（公开/保密）
            bdynamic,   //发布群动态
            bmember,   //群成员可见
            bstyle,    //  进群方式（1仅申请，2仅邀请，3申请和邀请都可，4不允许加入）
            condition, //群空间上传需要圈主审核，1不需要，2需要
            bvoiceroom;   //语音房间开启，1开启，2不开启
    @Override
    protected void initViews() {
        setTitleName("圈子权限");
        // Expects the launching intent to carry extras with key_id. The loaded values are shown
        // once the presenter calls showCircleinfo.
        cirId = getIntent().getExtras().getString("key_id");
        t.getCircleInfo(cirId);

    }

    @Override
    protected CircleInfosPresenter getPresenter() {
        return new CircleInfosPresenter(this);
    }

    /**
     * Dispatches on view id; all ten clickable views wired by the view binder arrive here.
     */
    public void setClick(View v) {
        switch (v.getId()) {
            case R.id.circle_material_rela:
                // Type 1 offers the two visibility choices from the layout; only condition uses
                // type 2 with the review wording.
                showSelectDialog(material, 1);
                break;
            case R.id.circle_publish_rela:
                showSelectDialog(mPublish, 1);
                break;
            case R.id.circle_dyanmic_rela:
                showSelectDialog(mdyanmic, 1);
                break;
            case R.id.circle_member_rela:
                showSelectDialog(member, 1);
                break;
            case R.id.circle_style_rela:
                showStyleDIalog(style);
                break;
            case R.id.circle_condition_rela:
                showSelectDialog(mCondition, 2);
                break;
            case R.id.circle_money_rela:
                // The current text is passed in so that the dialog opens prefilled; type 1
                // restricts input to numbers and type 2 allows free text.
                String num = mMoney.getText().toString();
                showInputDialog(mMoney, num, 1);
                break;
            case R.id.circle_remark_rela:
                String name = mRemark.getText().toString();
                showInputDialog(mRemark, name, 2);
                break;
            case R.id.circle_voice_room:
                // The assignment inside the condition flips voiceRoom first and then tests the new
                // value. For example, true becomes false and the off image is shown.
                if (voiceRoom = !voiceRoom) {
                    mVoiceRoom.setImageResource(R.mipmap.switch_on);
                } else {
                    mVoiceRoom.setImageResource(R.mipmap.switch_off);
                }
                break;
            case R.id.complete:

                // Saving compares exact label strings instead of keeping codes, so the dialog
                // texts must match these literals. A label of 保密, or one never filled, gives
                // bmaterial 2.
                if (material.getText().toString().trim().equals("公开")) {
                    bmaterial = 1;
                } else {
                    bmaterial = 2;
                }
                if (mPublish.getText().toString().trim().equals("公开")) {
                    bPublish = 1;
                } else {
                    bPublish = 2;
                }
                if (mdyanmic.getText().toString().trim().equals("公开")) {
                    bdynamic = 1;
                } else {
                    bdynamic = 2;
                }
                if (member.getText().toString().trim().equals("公开")) {
                    bmember = 1;
                } else {
                    bmember = 2;
                }
                // Any text other than the first three labels, including an empty one, maps to 4.
                if (style.getText().toString().trim().equals("仅申请")) {
                    bstyle = 1;
                } else if (style.getText().toString().trim().equals("仅邀请")) {
                    bstyle = 2;
                } else if (style.getText().toString().trim().equals("申请和邀请")) {
                    bstyle = 3;
                } else {
                    bstyle = 4;
                }
                // Any text other than the no-review label, including an empty one, maps to 2.
                if (mCondition.getText().toString().trim().equals("不需要圈主审核")) {
                    condition = 1;
                } else {
                    condition = 2;
                }
                if (voiceRoom) {
                    bvoiceroom = 1;
                } else {
                    bvoiceroom = 2;
                }
                // The amount and the remark are sent as trimmed text; the amount is not converted
                // to a number here.
                String moeny = mMoney.getText().toString().trim();
                String remark = mRemark.getText().toString().trim();
                t.updateCircleAuthority(cirId,
                        bmaterial,
                        bPublish,
                        bdynamic,
                        bmember,
                        bstyle,
                        condition,
                        moeny,
                        remark,
                        bvoiceroom);
                break;
        }
    }

    /**
     * Opens a two-choice dialog that copies the chosen option's own text into mview. Type 2
     * relabels the options with the review wording, and any other type keeps the layout's texts.
     * Because the option text is copied as it is, it has to equal the strings setClick compares
     * when saving.
     */
    public void showSelectDialog(final TextView mview, int type) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_select_type, null);
        TextView mResult = view.findViewById(R.id.public_cancle);
        final TextView mPubic = view.findViewById(R.id.public_select);
        final TextView msecret = view.findViewById(R.id.secret_select);
        // Without this relabeling, the condition label would receive the visibility wording, and
        // saving would then map it to condition 2.
        if (type == 2) {
            mPubic.setText("不需要圈主审核");
            msecret.setText("需要圈主审核");
        }
        ShareDialog dialog = new ShareDialog(view, 3);

        mResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
            }
        });
        mPubic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mview.setText(mPubic.getText().toString());
                dialog.dismissDialog();
            }
        });
        msecret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mview.setText(msecret.getText().toString());
                dialog.dismissDialog();
            }
        });
        dialog.showDialog(mview);
    }

    /**
     * The four texts set here are the same strings that setClick maps to bstyle 1 to 4, so the two
     * places must change together.
     */
    public void showStyleDIalog(final TextView mview) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_select_style_type, null);
        TextView cancle = view.findViewById(R.id.public_cancle);
        TextView onlyapply = view.findViewById(R.id.only_appply);
        TextView onlyInvate = view.findViewById(R.id.only_invate);
        TextView applyinvate = view.findViewById(R.id.apply);
        TextView mNotapplyinvate = view.findViewById(R.id.not_apply);
        final ShareDialog dialog = new ShareDialog(view, 3);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
            }
        });
        onlyapply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mview.setText("仅申请");
                dialog.dismissDialog();
            }
        });
        onlyInvate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mview.setText("仅邀请");
                dialog.dismissDialog();
            }
        });
        applyinvate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mview.setText("申请和邀请");
                dialog.dismissDialog();
            }
        });
        mNotapplyinvate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mview.setText("不允许加入");
                dialog.dismissDialog();
            }
        });
        dialog.showDialog(mview);
    }

    /**
     * Builds a dialog with an edit box. The delete button closes it without changes, and the
     * complete button writes the trimmed input into mview before closing.
     */
    public void showInputDialog(final TextView mview, String str, final int style) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_style_input, null);
        ImageView delete = view.findViewById(R.id.delete);
        final EditText input = view.findViewById(R.id.input_content);
        TextView complete = view.findViewById(R.id.complete);
        final ShareDialog dialog = new ShareDialog(view, 3);
        if (style == 1) {
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            // When str is empty the box stays blank, so the input type is the only setup.
            if (!TextUtils.isEmpty(str)) {
                input.setText("" + str);
                // The text was just set to str, so str.length() is a valid position and puts the
                // cursor after the prefilled value.
                input.setSelection(str.length());
            }
        } else {
            input.setInputType(InputType.TYPE_CLASS_TEXT);
            if (!TextUtils.isEmpty(str)) {
                input.setText("" + str);
                input.setSelection(str.length());
            }
        }
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
            }
        });
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (style == 1) {
                    mview.setText("" + input.getText().toString().trim());
                } else {
                    mview.setText("" + input.getText().toString().trim());
                }
                dialog.dismissDialog();
            }
        });
        dialog.showDialog(mview);
    }

    @Override
    protected int getRID() {
        return R.layout.activity_circle_setting_setting;
    }

    /**
     * Left empty: this screen reacts only to showCircleinfo and showUpdateAutority among the view
     * callbacks.
     */
    @Override
    public void showInfo(String authority_perfect, String authority_joined, String authority_invate, int
            authority_invate_type, String info_private, String info_joined, String info_name, String info_invate) {

    }

    @Override
    public void showResult() {

    }

    @Override
    public void showHandImg(String url) {

    }

    @Override
    public void showTypeList(List<JSONObject> jsonArray) {

    }

    /**
     * Runs after the presenter reports the save; finishing the activity discards the edited
     * labels.
     */
    @Override
    public void showUpdateAutority() {
        ToastUtil.showShortToast("设置成功");
        finish();
    }

    @Override
    public void showPrivac(int tag) {

    }

    @Override
    public void showCircleInfo(String cirId, String liveId, String circleName, String circleHeader) {

    }

    /**
     * Turns server codes into the labels that setClick later reads back; for example, bstyle 3
     * shows 申请和邀请. A bstyle outside 1 to 4, or a condition outside 1 and 2, leaves the previous
     * text unchanged.
     */
    @Override
    public void showCircleinfo(int bmaterial,  //资料修改权限（公开/保密）
                               int bdynamic,   //发布群动态
                               int bmember,   //群成员可见
                               int bPublish,   //发布群消息（公开/保密）
                               int bstyle,    //  进群方式（1仅申请，2仅邀请，3申请和邀请都可，4不允许加入）
                               int condition, //群空间上传需要圈主审核，1不需要，2需要
                               int bvoiceroom, String groupCash, String cashInfo) {
        material.setText(bmaterial == 1 ? "公开" : "保密");
        mdyanmic.setText(bdynamic == 1 ? "公开" : "保密");
        mPublish.setText(bPublish == 1 ? "公开" : "保密");
        member.setText(bmember == 1 ? "公开" : "保密");
        if (bstyle == 1) {
            style.setText("仅申请");
        } else if (bstyle == 2) {
            style.setText("仅邀请");
        } else if (bstyle == 3) {
            style.setText("申请和邀请");
        } else if (bstyle == 4) {
            style.setText("不允许加入");
        }
        if (condition == 1) {
            mCondition.setText("不需要圈主审核");
        } else if (condition == 2) {
            mCondition.setText("需要圈主审核");
        }
        // voiceRoom is set together with the image so that the next tap flips from the loaded
        // state rather than from the initial true.
        voiceRoom = bvoiceroom == 1;
        if (bvoiceroom == 1) {
            mVoiceRoom.setImageResource(R.mipmap.switch_on);
        } else {
            mVoiceRoom.setImageResource(R.mipmap.switch_off);
        }
        // Prefixing an empty string makes groupCash displayable text; a null value would appear as
        // the word null.
        mMoney.setText("" + groupCash);
        mRemark.setText(cashInfo);
    }

}
