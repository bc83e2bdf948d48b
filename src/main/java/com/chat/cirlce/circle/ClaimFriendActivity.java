/*
 * Shows a circle member's claim profile and lets the user claim that member as a friend, or chat
 * once claimed. initViews reads the circle id and user id from the intent and requests the
 * profile. showUserInfo fills the views and records claimState, relation and avatar. setClick
 * later reads them to choose between claiming and chatting. A successful claim comes back through
 * showApplyResult, which updates that same state.
 */
package com.chat.cirlce.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.msgs.MsgChatNActivity;
import com.chat.cirlce.mvp.Presenter.ClaimFriendPresenter;
import com.chat.cirlce.mvp.View.ClaimFriendView;
import com.chat.cirlce.util.DialogUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.MyGridView;
import com.chat.cirlce.view.RoundImageView;

import butterknife.BindView;
import butterknife.OnClick;

public class ClaimFriendActivity extends BaseActivity<ClaimFriendPresenter> implements ClaimFriendView {

    @BindView(R.id.head_cover)
    RoundImageView mHeadCover;
    @BindView(R.id.nick_name)
    TextView mNickName;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.reason)
    TextView mReason;
    @BindView(R.id.img_grid)
    MyGridView myGridView;
    @BindView(R.id.get_person)
    TextView mgetPerson;
    /**
     * claimState 2 means claimed, and a nonzero relation allows chat; both stay 0 until
     * showUserInfo runs.
     */
    private String cirId;
    private String uid;
    private int claimState;
    private int relation;
    private String avatar;

    @Override
    protected int getRID() {
        return R.layout.activity_claim_friend;
    }

    @Override
    protected void initViews() {
        setTitleName("认领好友");
         Bundle bundle = getIntent().getExtras();
         cirId = bundle.getString("key_id");
         uid = bundle.getString("uid");
         t.getApplyInfo(cirId,uid);
    }

    @Override
    protected ClaimFriendPresenter getPresenter() {
        return new ClaimFriendPresenter(this);
    }

    @OnClick({R.id.get_person})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.get_person:
                // Once claimed, the button opens the chat only when relation is nonzero; a claimed
                // member with relation 0 gets no action.
                if (claimState == 2) {
                    if (relation != 0) {
                        Intent it = new Intent(ClaimFriendActivity.this, MsgChatNActivity.class);
                        it.putExtra("title", mNickName.getText().toString());
                        it.putExtra("conversationId", uid);
                        it.putExtra("avatar", avatar);
                        it.putExtra("isGroup", false);
                        startActivity(it);
                    }
                } else {
                    // The confirmation text is built from the name and amount on screen, so it
                    // shows what showUserInfo last set.
                    String message = "你确定要申领" + mNickName.getText().toString() + "吗？您将获得对方的认领金" + mMoney.getText().toString() + ",双方成为好友关系，并成为对方在本圈中的认领人";
                    // When the isCheck preference is set, the claim is sent without asking;
                    // otherwise only the dialog's positive button sends it.
                    if (SharePUtils.getInstance().getBoolean("isCheck")) {
                        t.applyFriend(cirId,uid);
                    } else {
                        DialogUtils.showCheckDialog(this,
                                "取消", "确定",
                                message, new DialogListener() {
                                    @Override
                                    public void positiveClick() {
                                        t.applyFriend(cirId,uid);
                                    }

                                    @Override
                                    public void positiveClick(String content) {

                                    }

                                    @Override
                                    public void neageiveClick() {

                                    }
                                });
                    }
                }
                break;
        }
    }

    @Override
    public void showUserInfo(String headImg, String nickName, String sex, String claimMoney, String intro, String images, int state, int relation) {
        GlideLoaderUtil.loadToCircle(this, headImg, mHeadCover);
        mNickName.setText(nickName);
        // Any sex value other than the exact match gets the second icon.
        if (sex.equals("男")) {
            this.sex.setImageResource(R.mipmap.icon_xb_nan);
        } else {
            this.sex.setImageResource(R.mipmap.icon_xb_nv);
        }
        // The amount is shown with a unit suffix added to the text it arrived as.
        mMoney.setText(claimMoney + "圈币");
        mReason.setText(intro);
        // images is a comma-separated list passed to the image loader, one entry per cell. An
        // empty or null value leaves the grid without an adapter, and "a.jpg,b.jpg" gives two
        // cells.
        if (!TextUtils.isEmpty(images)) {
            Log.e("materials", images);
            String[] img = images.split(",");
            myGridView.setAdapter(new ImageGridAdapter(this, img));
        }
        claimState = state;
        // Only state 2 changes the button text; other states keep the layout's default label.
        if (state == 2) {
            if (relation != 0) {
                mgetPerson.setText("与Ta私聊");
            } else {
                mgetPerson.setText("已认领");
            }
        }
        this.avatar = headImg;
        this.relation = relation;
    }

    @Override
    public void showApplyResult() {
        // A successful claim marks the state as claimed locally, and the two are friends now, so a
        // later click opens the chat.
        claimState = 2;
        // Math.max keeps an existing nonzero relation and turns 0 into 1, so 0 becomes 1 while 2
        // stays 2.
        relation = Math.max(relation, 1);
        mgetPerson.setText("与Ta私聊");
        ToastUtil.showShortToast("认领成功");
    }

    /**
     * Shows one cell for each string in data, loading each entry as an image with the delete icon
     * hidden.
     */
    private class ImageGridAdapter extends BaseAdapter {
        private String[] data;
        Context context;

        public ImageGridAdapter(Context context, String[] data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled cells are reused as passed in and only new ones are inflated; the image for
            // position i is loaded again either way.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_grid_img, null);
            }
            ImageView portrait = (ImageView) view.findViewById(R.id.avator);
            ImageView delete = (ImageView) view.findViewById(R.id.icon_delete);
            delete.setVisibility(View.GONE);
            Log.e("dataimg", data[i]);
            GlideLoaderUtil.LoadImage(context, data[i], portrait);
            return view;
        }
    }
}
