/*
 * Draws a circle's relationship view: rings of CircleLayout containers filled with Relationship
 * bubbles built from a server result. initViews reads the cirId and uid extras, wires the common
 * button to switch the type between "1" and "2" and fetch again, and makes the first fetch with
 * type "1". The presenter returns JSON through getCircleView, which clears all rings and rebuilds
 * them from list3 and list2. The first entry of list1 sets the centre avatar, the name and the uid
 * that the avatar click opens.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.dialog.action.SingleClick;
import com.chat.cirlce.mvp.Presenter.CircleRelationPresenter;
import com.chat.cirlce.mvp.View.CircleRelationView;
import com.chat.cirlce.util.JsonUtils;
import com.chat.cirlce.view.CircleLayout;
import com.chat.cirlce.view.Relationship;
import com.chat.cirlce.view.RoundImageView;

import java.util.List;

import butterknife.BindView;

public class CircleRelationActivity extends BaseActivity<CircleRelationPresenter> implements CircleRelationView {
    @BindView(R.id.circle2)
    CircleLayout circle2;
    @BindView(R.id.circle3)
    CircleLayout circle3;
    @BindView(R.id.circle6)
    CircleLayout circle6;
    @BindView(R.id.circle7)
    CircleLayout circle7;
    @BindView(R.id.circle8)
    CircleLayout circle8;
    @BindView(R.id.circle9)
    CircleLayout circle9;
    @BindView(R.id.common)
    TextView common;
    @BindView(R.id.circle_cover)
    RoundImageView circle_cover;
    @BindView(R.id.name)
    TextView name;
    String cirId;
    String cirUid;
    /**
     * Holds the view mode sent to the presenter; the common button switches it between "1" and
     * "2".
     */
    String type="1";
    String uid;
    @Override
    protected int getRID() {
        return R.layout.activity_circle_relation;
    }

    @Override
    protected CircleRelationPresenter getPresenter() {
        return new CircleRelationPresenter(this);
    }

    @Override
    protected void initViews() {
        setTitleName("圈视图");
        cirId = getIntent().getStringExtra("cirId");
        cirUid = getIntent().getStringExtra("uid");
        common.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Each click switches the mode, fetches again with the new value, and swaps the
                // button background so it shows which mode is active.
                if(type.equals("1")) {
                    type="2";
                    t.getCircleView(cirId, cirUid, type);
                    common.setBackgroundResource(R.drawable.shape_grey_react_select);
                }else if(type.equals("2")){
                    type="1";
                    t.getCircleView(cirId,cirUid,type);
                    common.setBackgroundResource(R.drawable.bg_bj_4);
                }
            }
        });
        circle_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // uid comes from the latest result's list1. Until a result with a non-empty list1
                // arrives, it is null.
                setIntentWithValue(OtherUserInfoActivity.class, uid);
            }
        });
        t.getCircleView(cirId, cirUid, type);
    }

    @Override
    public void getCircleView(String result) {
        JSONObject json = JSON.parseObject(result);
        List<JSONObject> list1 = JsonUtils.getListFromFastJson(json, "list1");
        List<JSONObject> list2 = JsonUtils.getListFromFastJson(json, "list2");
        List<JSONObject> list3 = JsonUtils.getListFromFastJson(json, "list3");
        // All six rings are emptied first, so each result replaces the previous bubbles instead of
        // adding to them.
        circle2.removeAllViews();
        circle3.removeAllViews();
        circle6.removeAllViews();
        circle7.removeAllViews();
        circle8.removeAllViews();
        circle9.removeAllViews();
        // With more than 20 entries in list3, unnamed bubbles are split between two rings: indices
        // 0 to 20 (21 bubbles) go to circle7 and the rest to circle6. For example, 25 entries give
        // 21 and 4. With 20 or fewer entries, named bubbles go to circle2.
        if(list3.size()>20){
            for(int i=0;i<list3.size();i++){
                if(i>20){
                    circle6.addView(Relationship.create(this).setIsName(false).setBackgroundResource(R.drawable.bg_cce0ef, R.drawable.bg_98c2dc));
                }else{
                    circle7.addView(Relationship.create(this).setIsName(false).setBackgroundResource(R.drawable.bg_cce0ef, R.drawable.bg_98c2dc));
                }
            }
        }else {
            for (int i = 0; i < list3.size(); i++) {
                JSONObject json3 = list3.get(i);
                circle2.addView(Relationship.create(this).setName(json3.getString("nickname")).setBackgroundResource(R.drawable.bg_cce0ef, R.drawable.bg_98c2dc));
            }
        }
        // list2 follows the same pattern with a limit of 10: indices 0 to 10 (11 bubbles) go to
        // circle9 and the rest to circle8. For example, 15 entries give 11 and 4. With 10 or fewer
        // entries, named bubbles go to circle3.
        if(list2.size()>10){
            for(int i=0;i<list2.size();i++){
                if(i>10){
                    circle8.addView(Relationship.create(this).setIsName(false).setBackgroundResource(R.drawable.bg_fdefb9, R.drawable.bg_btn_watch_16));
                }else{
                    circle9.addView(Relationship.create(this).setIsName(false).setBackgroundResource(R.drawable.bg_fdefb9, R.drawable.bg_btn_watch_16));
                }
            }
        }else {
            for (int i = 0; i < list2.size(); i++) {
                JSONObject json2 = list2.get(i);
                circle3.addView(Relationship.create(this).setName(json2.getString("nickname")).setBackgroundResource(R.drawable.bg_fdefb9, R.drawable.bg_btn_watch_16));
            }
        }
        // Only the first entry of list1 is used. If list1 is null or empty, the centre keeps its
        // previous avatar, name and uid.
        if(list1!=null&&list1.size()!=0){
            JSONObject json1 = list1.get(0);
            uid = json1.getString("uid");
            Glide.with(this).load(json1.getString("headportrait")).into(circle_cover);
            name.setText(json1.getString("nickname"));
        }

    }
}
