/*
 * Shows one circle post together with its author, text, video or images, like, step and comment
 * counts, and two levels of comments. initViews reads the post id from the launching intent and
 * asks the presenter t for the detail and the first comment page. Results come back through the
 * DynamicDetailView methods overridden here, which fill the views and the in-place lists. Replies
 * to a comment appear in a ShareDialog built around one reused dialogView; the page counters and
 * commentId tie the dialog's loads to the right comment. Like and step taps wait for the detail
 * JSON, and the new counts are worked out locally and written back into it. That JSON goes back to
 * the caller with result code 11 when the activity closes.
 */
package com.chat.cirlce.circle;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.NineAdapter;
import com.chat.cirlce.adapter.RecycleCommentAdapter;
import com.chat.cirlce.adapter.SecondCommentAdapter;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.interfacelistener.OnItemViewListener;
import com.chat.cirlce.interfacelistener.ViewClickListener;
import com.chat.cirlce.mvp.Presenter.DynamicDetailpresenter;
import com.chat.cirlce.mvp.View.DynamicDetailView;
import com.chat.cirlce.util.DialogUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.ShareDialog;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.QFolderTextView;
import com.chat.cirlce.view.RoundImageView;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//圈子动态详情
public class CircleDynamicDetailActivity extends BaseActivity<DynamicDetailpresenter> implements DynamicDetailView {
    /**
     * CircleDynamicDetailActivity$$ViewBinder fills these fields from the layout and sets them
     * back to null on unbind. Each one is required, so a layout without one of these ids fails at
     * bind time.
     */
    @BindView(R.id.head_cover)
    RoundImageView mHeadCover;
    @BindView(R.id.user_name)
    TextView mName;
    @BindView(R.id.more_message)
    QFolderTextView mMoreMessage;
    @BindView(R.id.image)
    NineGridImageView multiImageView;
    @BindView(R.id.circle_name)
    TextView mThemName;
    @BindView(R.id.content_time)
    TextView mTime;
    @BindView(R.id.step)
    TextView mStep;
    @BindView(R.id.comment)
    TextView mComment;
    @BindView(R.id.fabulous)
    TextView mFablous;
    @BindView(R.id.comment_count)
    TextView mCount;
    @BindView(R.id.comment_input)
    EditText mCommentInput;
    @BindView(R.id.bottom_input_linear)
    LinearLayout mLinear;
    @BindView(R.id.comment_lv)
    RecyclerView myListView;
    @BindView(R.id.step_img)
    ImageView mStepImg;
    @BindView(R.id.fabulous_img)
    ImageView mFollowImgs;
    @BindView(R.id.play_video_cover)
    ImageView mPlayVideoCover;
    @BindView(R.id.btn_play_small)
    ImageView mPlayVideo;
    @BindView(R.id.scrollView)
    NestedScrollView mscrollview;
    @BindView(R.id.position_view)
    TextView mPositionView;
    @BindView(R.id.icon_relation)
    ImageView mRelationImg;
    @BindView(R.id.delete_linear)
    LinearLayout mDeleteLinear;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Set from the "key_id" extra and passed to every request for the post, its comments and its
     * deletion.
     */
    private String dyId;

    /**
     * The list is created once in initViews and then only cleared, appended to or shrunk, with the
     * adapter notified after each change.
     */
    private List<JSONObject> commentList;
    private RecycleCommentAdapter adapter;
    private SecondCommentAdapter secondAdapter;
    /**
     * A new ShareDialog is made each time setDialog runs, and the close button dismisses whichever
     * one was made last.
     */
    private ShareDialog dialog = null;//左右滑动弹window封装
    private View dialogView;//弹出window的view
    private ListView mDialogComentLV;//弹出的window二级回复list
    /**
     * mReplayCount, mdialogInput and titlecount are looked up in setDialog, so they stay null
     * until the reply dialog has been opened once.
     */
    TextView mReplayCount;//弹出内页回复数量
    EditText mdialogInput;
    SmartRefreshLayout smartRefreshLayout2;
    private List<JSONObject> secondList;
    /**
     * Pages are 1-based. A refresh sets the page back to 1 and load-more adds one. The show
     * methods clear their list only when the page is 1, and otherwise they append.
     */
    private int page = 1;//默认从1开始
    private int secondPage = 1;//默认从1开始
    private String videourl;//视频地址
    private String uid;//该动态用户
    private String cirId;
    /**
     * 0 means neither liked nor stepped, 1 means liked and 2 means stepped. The value comes from
     * the server's clickState and is then updated by showStepFollowResult.
     */
    private int clickstate;
    /**
     * Local copies of the comment, step and like counts, used to refresh the labels.
     */
    private int comment;
    private int step;
    private int fabulous;
    TextView titlecount;
    /**
     * The uid of the reply author the user chose to answer. It is passed to handSecondComment and
     * set to "" after a send or when the dialog closes. It is null before any choice.
     */
    private String replayUid;
    /**
     * Three places write this value: opening a reply dialog, confirming a comment delete and
     * confirming a reply delete. Reply paging and the reload after a send read whatever value was
     * written last.
     */
    private String commentId;
    private int clickWhich;//1：点了赞按钮 2：点了踩按钮
    /**
     * The index taken when a delete is confirmed. showDelete uses it to remove the row from
     * secondList (type 1) or commentList (type 2).
     */
    private int posi;
    /**
     * Raw detail JSON. It is returned to the caller under "object" with result code 11, and
     * showStepFollowResult reads counts from it and writes the new ones back. It is null until
     * showDynamicDetail runs.
     */
    private String object;

    @Override
    protected DynamicDetailpresenter getPresenter() {
        return new DynamicDetailpresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.circle_dynamic_detail;
    }

    @Override
    protected void initViews() {
        setTitleName("详情");
        // Taps on right_img reach onClick below, which opens the report screen.
        findViewById(R.id.right_img).setOnClickListener(this);//举报入口
        // The launching intent must carry extras; otherwise getExtras() returns null and this line
        // fails before any view is filled.
        dyId = getIntent().getExtras().getString("key_id");
        commentList = new ArrayList<>();
        adapter = new RecycleCommentAdapter(this, commentList);
        myListView.setLayoutManager(new LinearLayoutManager(this));//纵向
        myListView.setAdapter(adapter);
        // Inflated once with no parent and reused for every reply dialog, so the lookups in
        // setDialog find the same view instances each time.
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_replay_comment, null);
        mDialogComentLV = (ListView) dialogView.findViewById(R.id.dialog_replay_lv);
        smartRefreshLayout2 = dialogView.findViewById(R.id.smartRefreshLayout);
        secondList = new ArrayList<>();
        secondAdapter = new SecondCommentAdapter(this, secondList);
        mDialogComentLV.setAdapter(secondAdapter);
        // position indexes commentList, and the clicked child's id chooses the action.
        adapter.setOnItemViewListener(new OnItemViewListener() {
            @Override
            public void onItemClick(int position, View view) {
                JSONObject object1 = commentList.get(position);
                // userData arrives as a JSON string nested inside the comment, so it is parsed on
                // its own.
                JSONObject userData = JSON.parseObject(object1.getString("userData"));
                switch (view.getId()) {
                    case R.id.head_cover:
                        String userId = userData.getString("uid");
                        setIntentWithValue(OtherUserInfoActivity.class, userId);
                        break;
                    case R.id.replay_count:
                        String headImg = userData.getString("headportrait");
                        String username = userData.getString("nickname");
                        String content = object1.getString("content");
                        String time = object1.getString("comTime");
                        String replyNumber = object1.getString("replyNumber");
                        commentId = object1.getString("comId");
                        // The paging is reset and the old replies cleared before the request, so
                        // the dialog never shows replies from the comment opened before.
                        secondPage = 1;
                        secondList.clear();
                        t.getSecondComment(dyId, 2, commentId, 2, secondPage);
                        setDialog(dialogView, view, headImg, username, content, time, replyNumber, commentId);
                        break;
                    case R.id.delete_linear:
                        DialogUtils.showDialog(CircleDynamicDetailActivity.this, "取消", "确定", "确定删除该评论?",
                                new DialogListener() {
                                    @Override
                                    public void positiveClick() {
                                        // posi and commentId are set only when the delete is
                                        // confirmed. showDelete(2) later removes
                                        // commentList[posi].
                                        posi = position;
                                        commentId = object1.getString("comId");
                                        t.deleteComment(commentId);
                                    }

                                    @Override
                                    public void neageiveClick() {

                                    }

                                    @Override
                                    public void positiveClick(String s) {
                                    }
                                });
                        break;
                }
            }

            @Override
            public void onItemClick(int position, String userUId, String comId) {

            }
        });
        // index refers to secondList, the replies currently loaded in the dialog.
        secondAdapter.setOnItemViewListener(new OnItemViewListener() {
            @Override
            public void onItemClick(int index, View view) {
                switch (view.getId()){
                    case R.id.delete_linear:
                        DialogUtils.showDialog(CircleDynamicDetailActivity.this, "取消", "确定", "确定删除该评论?",
                                new DialogListener() {
                                    @Override
                                    public void positiveClick() {
                                        posi = index;
                                        commentId = secondList.get(index).getString("comId");
                                        t.deleteComment2(commentId);
                                    }

                                    @Override
                                    public void neageiveClick() {

                                    }

                                    @Override
                                    public void positiveClick(String s) {
                                    }
                                });
                        break;
                    case R.id.dialog_replay_count:
                        JSONObject userData = JSON.parseObject(secondList.get(index).getString("userData"));
                        String username = userData.getString("nickname");
                        // The author's uid is kept for the next send. The input is prefilled with
                        // the reply prefix and name, and the cursor is moved to the end so typing
                        // goes after it.
                        replayUid = secondList.get(index).getString("uid");
                        mdialogInput.setText("回复:" + username);
                        //将焦点定位到内容最后
                        mdialogInput.setSelection(mdialogInput.getText().toString().length());
                        break;
                }
            }

            @Override
            public void onItemClick(int index, String uid, String cirId) {

            }
        });
        // The detail request and the first comment page are sent together. Like and step taps do
        // nothing until the detail arrives.
        t.getDynamicDetail(dyId);
        t.getComment(dyId, 2, 1, page);
        mCommentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, final boolean hasFocus) {
            }
        });

        // Example: after page 1, a load-more asks for page 2, and showCommentList appends the
        // result because page is no longer 1.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;//默认从1开始
                t.getComment(dyId, 2, 1, page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                t.getComment(dyId, 2, 1, page);
            }
        });
        // The dialog's refresh and load-more pass the commentId from the last setDialog or delete
        // to getSecondComment.
        smartRefreshLayout2.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                secondPage = 1;//默认从1开始
                t.getSecondComment(dyId, 2, commentId, 2, secondPage);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                secondPage++;
                t.getSecondComment(dyId, 2, commentId, 2, secondPage);
            }
        });
    }

    public void setDialog(View view, View v, String headPortrait, String username, String content, String time, String
            replyCount, String commentid) {
        ImageView mWindowclose = view.findViewById(R.id.dialog_delete);
        titlecount = view.findViewById(R.id.dialog_title_count);
        RoundImageView headPortraitImg = view.findViewById(R.id.dialog_head_cover);
        TextView headUsername = view.findViewById(R.id.dialog_user_name);
        TextView pinglunContent = view.findViewById(R.id.dialog_content);
        TextView pinglunTime = view.findViewById(R.id.dialog_time);
        mReplayCount = view.findViewById(R.id.dialog_replay_count);
        TextView dialogSend = view.findViewById(R.id.dialog_send);//弹出内页输入内容发送
        mdialogInput = view.findViewById(R.id.dialog_input);
        // commentid is captured from the argument when the dialog is opened. An empty input shows
        // a toast and sends nothing. replayUid may still be null or "" when no reply author was
        // chosen.
        dialogSend.setOnClickListener(new View.OnClickListener() {//弹出窗内页点击发送数据给服务器，并接收服务器下发的数据加入adapter中展示
            @Override
            public void onClick(View mView) {
                String str = mdialogInput.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    ToastUtil.showShortToast("说点什么");
                    return;
                }
                t.handSecondComment(str, replayUid, dyId, 2, uid, commentid, 2, cirId);
            }
        });

        // replyCount is the server's string. showSecondComment later overwrites both count labels
        // with the server's count.
        titlecount.setText("回复(" + replyCount + ")");

        GlideLoaderUtil.LoadImage(this, headPortrait, headPortraitImg);//加载头像
        headUsername.setText(username);//用户名
        pinglunContent.setText(content);//评论内容
        pinglunTime.setText(time);
        mReplayCount.setText(replyCount + "回复");   //内页回复总数量
        pinglunContent.setText(content);
        /**
         * 对弹出的对话框的广点击事件处理
         */
        mWindowclose.setOnClickListener(new View.OnClickListener() {//关闭弹出窗
            @Override
            public void onClick(View view) {
                dialog.dismissDialog();
                mdialogInput.setText("");
                replayUid = "";
            }
        });
        // The dialog is shown with v, the tapped replay_count view, and the 3 is passed through as
        // given.
        dialog = new ShareDialog(view, 3);
        dialog.showDialog(v);
    }

    /**
     * The result carries object, including any like or step counts written back into it. If the
     * detail never arrived, object is null.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("object", object);
        setResult(11, intent);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("object", object);
        setResult(11, intent);
        super.onBackPressed();
    }

    @Override
    public void showDynamicDetail(String object) {
        this.object = object;
        JSONObject dynamicObject = JSON.parseObject(object);
        JSONObject userData = JSON.parseObject(dynamicObject.getString("userData"));
        String headportrait = userData.getString("headportrait");
        String nickname = userData.getString("nickname");
        int relation = userData.getIntValue("relation");
        String rtName = dynamicObject.getString("rtName");
        String content = dynamicObject.getString("content");
        int dyType = dynamicObject.getIntValue("dyType");
        String cirName = dynamicObject.getString("cirName");
        String dyTime = dynamicObject.getString("dyTime");
        int number3 = dynamicObject.getIntValue("number3");
        int number1 = dynamicObject.getIntValue("number1");
        int number2 = dynamicObject.getIntValue("number2");
        String picture = dynamicObject.getString("picture");
        String uid = dynamicObject.getString("uid");
        String rtId = dynamicObject.getString("rtId");
        String cirId = dynamicObject.getString("cirId");
        clickstate = dynamicObject.getIntValue("clickState");


        GlideLoaderUtil.LoadCircleImage(this, headportrait, mHeadCover);
        mName.setText(nickname);
        mMoreMessage.setContent(content);
        mMoreMessage.setmLimitLines(5);
        mMoreMessage. setContractTextColor(R.color.color_498EF7);
        // rtName is shown wrapped in '#'. Tapping that tag opens the topic screen with this post's
        // rtId and cirId.
        mMoreMessage.setTagText("#" + rtName + "#");
        mMoreMessage.setTagColor(R.color.color_64CCE0);
        mMoreMessage.setBiaoqianClickListener(new ViewClickListener() {
            @Override
            public void onItemClick(View view) {
                setIntentToTopicDetail(CircleTopicDetailActivity.class, rtId, cirId, 2);
            }
        });
        // For a video post, picture holds the address that is loaded as the cover and later passed
        // to VideoPlayActivity. An empty picture hides both video views.
        if (dyType == 1) {
            //视频
            multiImageView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(picture)) {
                mPlayVideo.setVisibility(View.VISIBLE);
                mPlayVideoCover.setVisibility(View.VISIBLE);
                GlideLoaderUtil.LoadImage(this, picture, mPlayVideoCover);//加载缩略图
                videourl = picture;//全局变量存地址
            } else {
                mPlayVideo.setVisibility(View.GONE);
                mPlayVideoCover.setVisibility(View.GONE);
            }

        } else if (dyType == 2) {
            // 图片
            mPlayVideo.setVisibility(View.GONE);
            mPlayVideoCover.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(picture)) {
                multiImageView.setVisibility(View.VISIBLE);
                multiImageView.setAdapter(new NineAdapter());
                // picture is a comma-separated list, so "a.jpg,b.jpg,c.jpg" gives three grid
                // images.
                multiImageView.setImagesData(Arrays.asList(picture.split(",")));
            } else {
                multiImageView.setVisibility(View.GONE);
            }
        } else {
            multiImageView.setVisibility(View.GONE);
            mPlayVideo.setVisibility(View.GONE);
            mPlayVideoCover.setVisibility(View.GONE);
        }
        mThemName.setText("" + cirName);  //圈子主题名称
        mTime.setText(dyTime);
        mStep.setText("踩" + number3);
        mComment.setText("评论" + number1);
        mFablous.setText("赞" + number2);
        // The post author's uid is later used for comments, the report screen, the head click and
        // like or step requests.
        this.uid = uid;
        this.step = number3;
        this.comment = number1;
        this.fabulous = number2;
        this.cirId = cirId;
        //是否已经点赞
        if (clickstate == 1) {
            //已点赞
            mFollowImgs.setImageResource(R.mipmap.icon_fabulous_sel);
        } else {
            mFollowImgs.setImageResource(R.mipmap.icon_fabulous_normal);
        }
        // uid must be present in the detail, since equals is called on it. Posts by others get the
        // more icon in the title bar, and the user's own posts show the delete button.
        if (!uid.equals(SharePUtils.getInstance().getString("uid"))) {//不是自己的
            setmRightImg(R.mipmap.icon_nav_more_more);
        } else {
            mDeleteLinear.setVisibility(View.VISIBLE);
        }
        //是否已经被踩
        if (clickstate == 2) {
            //已被踩
            mStepImg.setImageResource(R.mipmap.icon_step_sel);
        } else {
            mStepImg.setImageResource(R.mipmap.icon_step_normal);
        }
        //画人头上的标志
        if (relation == 0) {            //0  无关系

            mRelationImg.setVisibility(View.GONE);

        } else if (relation == 1) {      //1 ：好友

            mRelationImg.setVisibility(View.VISIBLE);
            mRelationImg.setImageResource(R.mipmap.icon_hy);

        } else if (relation == 2) {      //2 :我的关注

            mRelationImg.setVisibility(View.VISIBLE);
            mRelationImg.setImageResource(R.mipmap.icon_my);

        } else if (relation == 3) {       // 3 ：粉丝

            mRelationImg.setVisibility(View.VISIBLE);
            mRelationImg.setImageResource(R.mipmap.icon_zy);
        }
    }

    /**
     * The view binder forwards clicks on these seven ids here, and the switch picks the action by
     * id.
     */
    @OnClick(value = {R.id.btn_play_small, R.id.circle_name, R.id.comment_send, R.id.head_cover, R.id.delete_linear,
            R.id.fabulous_img_linear, R.id.step_linear})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.btn_play_small:
                // videourl is set only by a video post with a non-empty picture.
                Log.e("videourl", videourl);
                Intent intent = new Intent(this, VideoPlayActivity.class);
                intent.putExtra("url", videourl);
                startActivity(intent);
                break;
            case R.id.circle_name:
                setIntentToCircleDetail(CircleDetailActivity.class, cirId, 1);
                break;
            case R.id.comment_send:
                String content = mCommentInput.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShortToast("请说点什么");
                    return;
                }
                // The comment goes to the post author's uid. showCommentResult clears the input
                // and reloads the list.
                t.handComment(dyId, 2, uid, 1, content, cirId);
                break;
            case R.id.head_cover:
                setIntentWithValue(OtherUserInfoActivity.class, uid);
                break;
            case R.id.delete_linear:
                // A confirmed delete calls deleteDynamic, and showDelete(3) then closes the
                // screen.
                DialogUtils.showDialog(this, "取消", "确定", "确定删除动态?", new DialogListener() {
                    @Override
                    public void positiveClick() {
                        t.deleteDynamic(dyId);
                    }

                    @Override
                    public void neageiveClick() {

                    }

                    @Override
                    public void positiveClick(String s) {

                    }
                });
                break;
            case R.id.fabulous_img_linear:
                // showStepFollowResult parses object for its base counts, so taps are ignored
                // until showDynamicDetail has stored it.
                if (object == null) {
                    return;
                }
                // Records which button was tapped, because showStepFollowResult takes no argument
                // and branches on this.
                clickWhich = 1;
                t.userstepOrFollow(dyId, 1, uid, 1);
                break;
            case R.id.step_linear:
                if (object == null) {
                    return;
                }
                clickWhich = 2;
                t.userstepOrFollow(dyId, 1, uid, 2);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right_img:
                // The report screen gets both the post id and its author's uid.
                setIntentWithValue(DynamicAccusationActivity.class, dyId, uid);
                break;
        }
    }

    // 加载评论列表
    @Override
    public void showCommentList(List<JSONObject> list, int count) {
        // A page with fewer than 10 items turns off load-more. Example: page 2 returning 4
        // comments appends them and stops paging. count is the server's total, shown in the header
        // and in the comment label.
        if (page == 1) {
            commentList.clear();
        }
        if (list.size() < 10) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        commentList.addAll(list);
        adapter.notifyDataSetChanged();
        mCount.setText("全部评论(" + count + ")");
        mComment.setText("评论" + count);
        comment = count;

    }

    @Override
    public void showCommentResult() {
        // After a post, the list is reloaded from page 1 so the new comment and the updated total
        // appear.
        mCommentInput.setText("");
        page = 1;
        t.getComment(dyId, 2, 1, page);
    }

    @Override
    public void showSecondComment(List<JSONObject> list, int count) {
        // Each reply page that arrives also reloads the top-level comments from page 1.
        page = 1;
        t.getComment(dyId, 2, 1, page);
        if (secondPage == 1) {
            secondList.clear();
        }
        if (list.size() < 10) {
            smartRefreshLayout2.setNoMoreData(true);
        } else {
            smartRefreshLayout2.setNoMoreData(false);
            smartRefreshLayout2.finishRefresh();
            smartRefreshLayout2.finishLoadMore();
        }
        secondList.addAll(list);
        secondAdapter.notifyDataSetChanged();
        // Both labels show the server's count argument.
        mReplayCount.setText(count + " 回复");
        titlecount.setText("回复（" + count + ")");

    }

    @Override
    public void showSecondCommentResult() {
        // Clears the chosen reply author and the input after a send.
        replayUid = "";
        mdialogInput.setText("");
        // Reuses the current commentId and reloads replies from page 1.
        secondPage = 1;
        t.getSecondComment(dyId, 2, commentId, 2, secondPage);
    }

    @Override
    public void showStepFollowResult() {
        // Base values come from the detail JSON, which gets the result written back at the end,
        // so a second tap starts from the state the first one left.
        JSONObject object = JSON.parseObject(this.object);
        int clickstate0 = object.getIntValue("clickState");
        int number3 = object.getIntValue("number3");
        int number2 = object.getIntValue("number2");
        // Worked example: clickState 1 with number2 5, then tapping like, gives clickstate 0 and
        // 5-1=4 likes. clickState 2 with number3 1, then tapping like, gives clickstate 1, one
        // more like and 1-1=0 steps. Counts are clamped so they never go below 0.
        if (clickWhich == 1) {//赞
            if (clickstate0 == 1) {//已赞
                clickstate = 0;//未赞踩
                fabulous = number2 - 1;
                if (fabulous <= 0) {
                    fabulous = 0;
                }
            } else if (clickstate0 == 2) {//已踩
                clickstate = 1;//赞
                fabulous = number2 + 1;
                step = number3 - 1;
                if (step <= 0) {
                    step = 0;
                }
            } else {
                clickstate = 1;//赞
                fabulous = number2 + 1;
            }
        } else if (clickWhich == 2) {//踩
            if (clickstate0 == 2) {//已踩
                clickstate = 0;//未赞踩
                step = number3 - 1;
                if (step <= 0) {
                    step = 0;
                }
            } else if (clickstate0 == 1) {//已赞
                clickstate = 2;//踩
                step = number3 + 1;
                fabulous = number2 - 1;
                if (fabulous <= 0) {
                    fabulous = 0;
                }
            } else {
                clickstate = 2;//踩
                step = number3 + 1;
            }
        }
        // Writing back makes object hold the new state, which the next tap uses as its base and
        // finish returns to the caller.
        object.put("clickState", clickstate);
        object.put("number2", fabulous);
        object.put("number3", step);
        this.object = object.toJSONString();
        mStep.setText("踩" + step);
        // The comment count is unaffected by a like or a step; it is re-rendered from the field
        // set in showDynamicDetail and showCommentList.
        mComment.setText("评论" + comment);
        mFablous.setText("赞" + fabulous);
        //是否已经点赞
        if (clickstate == 1) {
            //已点赞
            mFollowImgs.setImageResource(R.mipmap.icon_fabulous_sel);
        } else {
            mFollowImgs.setImageResource(R.mipmap.icon_fabulous_normal);
        }
        //是否已经被踩
        if (clickstate == 2) {
            //已被踩
            mStepImg.setImageResource(R.mipmap.icon_step_sel);
        } else {
            mStepImg.setImageResource(R.mipmap.icon_step_normal);
        }
    }

    /**
     * posi comes from the last confirmed delete, so it must still point at the same row of the
     * matching list.
     */
    @Override
    public void showDelete(int type) {
        //1二级回复，2一级回复，3动态
        if (type == 1) {
            secondList.remove(posi);
            secondAdapter.notifyDataSetChanged();
        } else if (type == 2) {
            commentList.remove(posi);
            adapter.notifyDataSetChanged();
            // Reload from page 1 so the counts showCommentList sets follow the removal.
            page = 1;
            t.getComment(dyId, 2, 1, page);
        } else if (type == 3) {
            // finish sets result code 11 with object before closing.
            finish();
        }
    }
///////////////////获取键盘高度 start//////////

    public void showInput(View v) {
        // Each call adds another listener, and none of them is ever removed.
        final View decorView = getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener listener = getGlobalLayoutListener(decorView, v);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * 键盘弹出监听
     */
    private void setListenerToRootView() {
        // On every layout pass, a toast shows the gap between the screen height and the bottom of
        // the visible frame, with a shown or hidden prefix chosen by isKeyboardShown.
        final View activityRootView = getWindow().getDecorView().findViewById(android.R.id.content);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean isKeyboardShown = isKeyboardShown(activityRootView);
                if (isKeyboardShown) {
                    View decorView = getWindow().getDecorView();
                    Rect outRect = new Rect();
                    decorView.getWindowVisibleDisplayFrame(outRect);
                    int diffHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels - outRect.bottom;
                    ToastUtil.showShortToast("键盘弹出" + diffHeight);
                } else {
                    View decorView = getWindow().getDecorView();
                    Rect outRect = new Rect();
                    decorView.getWindowVisibleDisplayFrame(outRect);
                    int diffHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels - outRect.bottom;
                    ToastUtil.showShortToast("键盘收起" + diffHeight);
                }
            }
        });
    }

    /**
     * The keyboard counts as shown when the root's bottom is more than 100dp below the visible
     * frame. Example: at density 3 the threshold is 300px.
     */
    private boolean isKeyboardShown(View rootView) {
        // 阈值为100dp
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View v) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                // Example: heightPixels 2000 with a visible bottom of 1200 gives 800. A positive
                // value sets mPositionView's params back unchanged, and 0 or less sets its height
                // to 0.
                final int keyboardHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels - r.bottom;
                if (keyboardHeight > 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPositionView.getLayoutParams();
                    mPositionView.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPositionView.getLayoutParams();
                    layoutParams.height = 0;
                    mPositionView.setLayoutParams(layoutParams);
                }
            }
        };
    }

    /**
     * The +0.5 rounds half up before truncation. Example: 10dp at density 2.75 gives 27.5+0.5,
     * which becomes 28.
     */
    public int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null when no decor view exists yet, and in that case nothing is
        // hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public int getHoleViewHeight() {
        // Takes the first child of the decor view's first child. This depends on how the window's
        // views are nested and throws if either of them is missing or not a ViewGroup.
        ViewGroup holeViewPlace = (ViewGroup) ((ViewGroup) getWindow().getDecorView()).getChildAt(0);
        View holeView = holeViewPlace.getChildAt(0);//These all have to match the implementation in your own layout file.
        return holeView.getMeasuredHeight();
    }

    public int getScreenHeight() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The width value is discarded, and only the display height in pixels is returned.
        wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        return height;
    }

    private int getNavigationBarHeight() {
        Resources resources = getResources();
        // This looks up the platform dimension by name. If no such resource exists, the id is 0
        // and getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int mNavigationBarHeightLand = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Navi height:" + mNavigationBarHeightLand);
        return mNavigationBarHeightLand;
    }
}
