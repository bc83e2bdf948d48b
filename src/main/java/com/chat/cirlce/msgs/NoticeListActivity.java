/*
 * Lists the user's notices with paging and pull-to-refresh, and sends a tapped notice to the
 * screen for its notType. The activity owns the list that the adapter draws, and presenter
 * callbacks such as showList, showUpadteNotice and showDeletResult change that list in place
 * before notifying the adapter. page records which page was last requested, so showList knows
 * whether to replace or append. Row taps mark the notice read, and some notice types ask the
 * presenter for more data and carry on in a later callback.
 */
package com.chat.cirlce.msgs;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.MsgNoticeAdapter;
import com.chat.cirlce.center.MyBalaceActivity;
import com.chat.cirlce.center.MyBalaceDetailActivity;
import com.chat.cirlce.center.MyPointActivity;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.mvp.Presenter.NoticeListPresenter;
import com.chat.cirlce.mvp.View.NoticeListView;
import com.chat.cirlce.reward.RewardReceiveRecordActivity;
import com.chat.cirlce.util.DialogUtils;
import com.chat.cirlce.util.ShareDialog;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.util.UidHeadUtils;
import com.chat.cirlce.util.UidNameUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends BaseActivity<NoticeListPresenter> implements NoticeListView {


    RecyclerView mNoticeRecycler;
    SmartRefreshLayout smartRefreshLayout;
    MsgNoticeAdapter adapter;
    /**
     * Shared with the adapter by reference and only changed in place, never replaced, so the
     * adapter always sees the same list.
     */
    List<JSONObject> list;
    /**
     * Page number of the most recent request: reset to 1 on refresh and on resume, raised by one
     * on load more.
     */
    private int page = 1;
    /**
     * Row waiting for the server to confirm its deletion; showDeletResult removes it.
     */
    private JSONObject deleteRow;
    /**
     * The tag dialog most recently opened by showInputTag, kept so showUpdateLabel can dismiss it.
     */
    private ShareDialog shareDialog;

    @Override
    protected void initViews() {
        setTitleName("最新通知");
        setmRightImg(R.mipmap.nav_icon_qbyd);
        list = new ArrayList<>();
        adapter = new MsgNoticeAdapter(this, list);
        mNoticeRecycler.setLayoutManager(new LinearLayoutManager(this));
        mNoticeRecycler.setAdapter(adapter);
        // One listener serves every clickable view in a row, and the clicked view's id decides
        // between opening the notice and deleting it.
        adapter.setListItemListener(new ListItemViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String id = list.get(position).getString("notId");
                switch (view.getId()) {
                    case R.id.item_content:    //点击了消息
                        final String type = list.get(position).getString("notType");
                        System.out.println("通知类型：" + type);
                        String sourceId = list.get(position).getString("sourceId");
                        String describes = list.get(position).getString("describes");

                        String uid = list.get(position).getString("uid");

                        // Every opened notice is reported as read before any navigation, whatever
                        // its type, including types with no matching branch.
                        t.readNotice(id);

                        // Types are compared as strings, so values like 3a and 3b sit beside
                        // numeric ones, and an unmatched type opens nothing. Some branches pass
                        // the notice id and others its sourceId, depending on what the target
                        // screen loads.
                        if ("1".equals(type)) {
                            setIntentWithValue(NoticeJoinCircleActivity.class, id);//申请加入圈子

                        } else if ("2".equals(type)) {
                            setIntentWithValue(NoticeJoinCircleRefuseActivity.class, id, describes);//圈子添加失败

                        } else if ("3a".equals(type)) {
                            setIntentWithValue(NoticeWantedSuccessActivity.class, id,  describes);//悬赏添加成功

                        } else if ("3b".equals(type)) {
                            setIntentWithValue(NoticeWantedFailActivity.class, id, describes);//悬赏添加失败

                        } else if ("4".equals(type)) {
                            setIntentToCircleDetail(CircleDetailActivity.class, sourceId, 1);

                        } else if ("5".equals(type)){
                            setIntentWithValue(NoticeDetailActivity.class, id , describes);

                        } else if ("6".equals(type)){  //直接进入聊天
                            // The chat is not opened here; showUserInfo starts it once the
                            // presenter returns the user.
                            t.getUserInfo(sourceId);

                        } else if ("7".equals(type)){  //申请成为挚友
                            // Only the positive button acts: it opens a one-to-one chat with a
                            // fixed conversation id, and the other two callbacks are empty.
                            DialogUtils.showDialog(NoticeListActivity.this, "返回","升级",
                                    "联系客服小圈 申请升级为挚友", new DialogListener() {
                                        @Override
                                        public void positiveClick() {
                                            Intent intent = new Intent(NoticeListActivity.this , MsgChatNActivity.class);
                                            intent.putExtra("title", "在线咨询");
                                            intent.putExtra("conversationId", "4477172");
                                            intent.putExtra("isGroup",false);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void neageiveClick() {

                                        }

                                        @Override
                                        public void positiveClick(String msg){

                                        }
                                    });
                        } else if ("8".equals(type)){ //填写标签
                            // sourceId is passed as the uid that the new tag is attached to.
                            showInputTag(sourceId);

                        } else if ("9".equals(type)){
                            setIntentWithValue(NoticeJoinCircleRebackActivity.class , sourceId, describes);

                        } else if ("10".equals(type)){
                            setIntentWithValue(NoticeJoinCircleGetActivity.class, sourceId , describes);

                        } else if ("11".equals(type)){    //点击悬赏的  回复查看
                            setIntentWithValue(CircleRewardDetailActivity.class, sourceId);

                        } else if ("16".equals(type)){
                            setIntentWithValue(NoticeFirendAddActivity.class, sourceId);

                        } else if ("17".equals(type)){
                            Intent intent = new Intent(NoticeListActivity.this, RewardReceiveRecordActivity.class);
                            intent.putExtra("rtId", sourceId);
                            startActivity(intent);

                        } else if ("18".equals(type)){  //亓分变化
                            Intent intent = new Intent(NoticeListActivity.this, MyPointActivity.class);
                            intent.putExtra("key_id", 2);
                            startActivity(intent);

                        } else if ("19".equals(type)){//亓金变化
                            Intent intent = new Intent(NoticeListActivity.this, MyBalaceDetailActivity.class);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_notice_delete:
                        DialogUtils.showDialog(NoticeListActivity.this, "取消", "确定", "确定删除该条消息?",
                                new DialogListener() {
                                    @Override
                                    public void positiveClick() {
                                        // The row is recorded only on confirm, so cancelling
                                        // leaves the earlier value in place.
                                        deleteRow = list.get(position);
                                        t.deleteNotice(id);
                                    }

                                    @Override
                                    public void neageiveClick() {

                                    }

                                    @Override
                                    public void positiveClick(String msg){

                                    }
                                });
                        break;
                }
            }
        });
        initSpringView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting page makes showList clear the list and reload from the first page, so changes
        // made on other screens appear when the user comes back.
        page = 1;
        t.getNoticeList(page);
    }

    public void setClick(View view) {
        // Marks all notices read; showUpadteNotice then updates the list locally instead of
        // reloading it.
        if (view.getId() == R.id.right_img) {
            t.updateNotice();
        }

    }

    public void showInputTag(String uid) {     // 亓内 插入 标签弹出框
        // The dialog layout is inflated again on each call, so text typed into an earlier dialog
        // is not kept.
        View mPopView = LayoutInflater.from(this).inflate(R.layout.dialog_input_tag, null);
        EditText mInputContent = mPopView.findViewById(R.id.dialog_input_content);
        ImageView closeView = mPopView.findViewById(R.id.dialog_input_close);
        TextView confirmView = mPopView.findViewById(R.id.dialog_input_makesure);
        // Overwriting the field means showUpdateLabel always dismisses the newest dialog.
        shareDialog = new ShareDialog(mPopView, 1);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismissDialog();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String labelContent = mInputContent.getText().toString();
                // An empty entry shows a prompt and leaves the dialog open; only non-empty text
                // goes to the presenter, and the dialog closes later in showUpdateLabel.
                if (TextUtils.isEmpty(labelContent)) {
                    ToastUtil.showShortToast("请输入标签内容");
                    return;
                }
                t.insertImpreLabel(uid, labelContent);

            }
        });
        shareDialog.showDialog(mNoticeRecycler);
    }

    private void initSpringView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                t.getNoticeList(page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request; for example, after pages 1 and 2 have loaded,
                // load more asks for page 3.
                page++;
                t.getNoticeList(page);
            }
        });
    }

    @Override
    protected NoticeListPresenter getPresenter() {
        return new NoticeListPresenter(this);
    }

    @Override
    public void showList(List<JSONObject> listX) {
        // Only a first-page response replaces the list; later pages are appended to it.
        if(page == 1){
            list.clear();
        }
        // Fewer than ten rows means the last page has been reached. Seven rows turn load more off,
        // while exactly ten keep it on even if the next page turns out to be empty.
        if (listX.size() < 10){
            smartRefreshLayout.setNoMoreData(true);
        }else {
            smartRefreshLayout.setNoMoreData(false);
        }
        list.addAll(listX);
        adapter.notifyDataSetChanged();
        // Both finish calls are made because this same callback answers both refresh and load
        // more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showUpadteNotice(String msg) {
        ToastUtil.showShortToast("全部已读");
        // Marks rows read in the local copy so the adapter can redraw them without another
        // request.
        for (JSONObject json : list){
            json.put("readstate" , 1);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUserInfo(JSONObject info) {
        JSONObject userInfo = info.getJSONObject("userinfo");
        Intent intent = new Intent(this , MsgChatNActivity.class);
        intent.putExtra("title", userInfo.getString("nickname"));
        intent.putExtra("headportrait", userInfo.getString("headportrait"));
        intent.putExtra("isGroup", false);
        intent.putExtra("conversationId", userInfo.getString("uid"));
        // The nickname and head portrait are stored against the uid in the shared uid-keyed
        // lookups before the chat starts.
        UidNameUtils.getInstance().put(userInfo.getString("uid") , userInfo.getString("nickname"));
        UidHeadUtils.getInstance().put(userInfo.getString("uid") , userInfo.getString("headportrait"));
        startActivity(intent);
    }

    @Override
    public void showUpdateLabel() {
        ToastUtil.showShortToast("标签升级成功");
        // Dismisses the dialog kept from the latest showInputTag call.
        shareDialog.dismissDialog();

    }

    @Override
    public void showDeletResult() {
        ToastUtil.showShortToast("消息删除成功");
        // The row saved when the delete was confirmed is removed, wherever a reload has put it.
        list.remove(deleteRow);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPayResult(final int code , String msg) {
        // msg from the presenter is the dialog text. On the positive button, code 410 opens the
        // balance screen and code 420 opens the points screen; any other code does nothing there.
        DialogUtils.showDialog(this, "取消", "立即充值", msg, new DialogListener() {
            @Override
            public void positiveClick() {
                if (code == 410){
                    startActivity(new Intent(NoticeListActivity.this , MyBalaceActivity.class));
                }else if (code == 420){
                    startActivity(new Intent(NoticeListActivity.this , MyPointActivity.class));
                }
            }

            @Override
            public void neageiveClick() {

            }

            @Override
            public void positiveClick(String msg) {

            }
        });
    }

    @Override
    protected int getRID() {
        return R.layout.activity_msg_notice;
    }
}
