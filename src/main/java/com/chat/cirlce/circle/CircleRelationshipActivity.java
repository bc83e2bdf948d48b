/*
 * Shows the common-relationship screen for the user whose uid arrives in the launching intent,
 * placing friend markers in nine CircleLayout rings. initViews requests data for the current type.
 * The JSON string handed back to getAllUserFriends is parsed, every ring is cleared, and the rings
 * are refilled from three lists, with a fourth list giving the cover picture and name. Tapping the
 * common label flips type between "1" and "2" and requests again. Tapping the cover opens the
 * profile for the same uid.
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
import com.chat.cirlce.mvp.Presenter.CircleRelationshipPresenter;
import com.chat.cirlce.mvp.View.CircleRelationshipView;
import com.chat.cirlce.util.JsonUtils;
import com.chat.cirlce.view.CircleLayout;
import com.chat.cirlce.view.Relationship;
import com.chat.cirlce.view.RoundImageView;

import java.util.List;

import butterknife.BindView;

public class CircleRelationshipActivity extends BaseActivity<CircleRelationshipPresenter> implements CircleRelationshipView {

    @BindView(R.id.circle)
    CircleLayout circle;
    @BindView(R.id.circle2)
    CircleLayout circle2;
    @BindView(R.id.circle3)
    CircleLayout circle3;
    @BindView(R.id.circle4)
    CircleLayout circle4;
    @BindView(R.id.circle5)
    CircleLayout circle5;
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
    /**
     * Query mode sent with each request. It starts at "1", and the click handler only ever swaps
     * it between "1" and "2".
     */
    String type = "1";
    /**
     * Id from the intent extra "uid", reused for every request and for the profile link.
     */
    String uid;

    @Override
    protected void initViews() {
        setTitleName("共同关系");
        uid = getIntent().getStringExtra("uid");

        // The first load uses type "1", and the response is rendered by getAllUserFriends(String)
        // below.
        t.getAllUserFriends(uid,type);

        common.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Each tap requests the other mode and changes the label background to show which
                // mode is active. If type held any other value, taps would do nothing.
                if (type.equals("1")){
                    type = "2";
                    t.getAllUserFriends(uid,type);
                    common.setBackgroundResource(R.drawable.shape_grey_react_select);
                } else if (type.equals("2")){
                    type = "1";
                    t.getAllUserFriends(uid,type);
                    common.setBackgroundResource(R.drawable.bg_bj_4);
                }
            }
        });
        circle_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Opens OtherUserInfoActivity, passing the same uid as its value.
                setIntentWithValue(OtherUserInfoActivity.class,uid);
            }
        });
    }

    @Override
    protected CircleRelationshipPresenter getPresenter() {
        return new CircleRelationshipPresenter(this);
    }

    @Override
    public void getAllUserFriends(String result) {
        // The response holds four arrays. list1 supplies the cover user, and list2 to list4 each
        // fill their own rings with their own pair of backgrounds.
        JSONObject object = JSON.parseObject(result);
        List<JSONObject> list1 = JsonUtils.getListFromFastJson(object,"list1");
        List<JSONObject> list2 = JsonUtils.getListFromFastJson(object,"list2");
        List<JSONObject> list3 = JsonUtils.getListFromFastJson(object,"list3");
        List<JSONObject> list4 = JsonUtils.getListFromFastJson(object,"list4");

        // The rings are emptied first so that a reload after toggling type replaces the earlier
        // markers instead of adding to them.
        circle.removeAllViews();
        circle2.removeAllViews();
        circle3.removeAllViews();
        circle4.removeAllViews();
        circle5.removeAllViews();
        circle6.removeAllViews();
        circle7.removeAllViews();
        circle8.removeAllViews();
        circle9.removeAllViews();
        // A list2 of more than 30 entries switches to unnamed markers split over two rings:
        // indices 0 to 30 go to circle5 and the rest to circle4, so 40 entries give 31 and 9. With
        // 30 or fewer entries, each one is shown with its nickname in circle.
        if (list2.size() > 30){
            for (int i=0;i<list2.size();i++){
                if (i > 30){
                    circle4.addView(Relationship.create(this)
                            .setIsName(false)
                            .setBackgroundResource(R.drawable.bg_fdefb9, R.drawable.bg_btn_watch_16));
                }else {
                    circle5.addView(Relationship.create(this)
                            .setIsName(false)
                            .setBackgroundResource(R.drawable.bg_fdefb9, R.drawable.bg_btn_watch_16));
                }
            }
        }else {
            for (int i=0;i<list2.size();i++){
                JSONObject object1 = list2.get(i);
                circle.addView(Relationship.create(this)
                        .setName(object1.getString("nickname"))
                        .setBackgroundResource(R.drawable.bg_fdefb9, R.drawable.bg_btn_watch_16));
            }
        }

        // Same split with a threshold of 20: indices 0 to 20 fill circle7 and later ones go to
        // circle6. Smaller lists go into circle2 with nicknames.
        if (list3.size() > 20){
            for (int i=0;i<list3.size();i++){
                if (i > 20){
                    circle6.addView(Relationship.create(this)
                            .setIsName(false)
                            .setBackgroundResource(R.drawable.bg_btn_watch_fed6b5, R.drawable.bg_btn_watch_faab60));
                }else {
                    circle7.addView(Relationship.create(this)
                            .setIsName(false)
                            .setBackgroundResource(R.drawable.bg_btn_watch_fed6b5, R.drawable.bg_btn_watch_faab60));
                }
            }
        }else {
            for (int i=0;i<list3.size();i++){
                JSONObject object1 = list3.get(i);
                circle2.addView(Relationship.create(this)
                        .setName(object1.getString("nickname"))
                        .setBackgroundResource(R.drawable.bg_btn_watch_fed6b5, R.drawable.bg_btn_watch_faab60));
            }
        }
        // Threshold of 10: indices 0 to 10 fill circle9 and later ones go to circle8, so 15
        // entries give 11 and 4. Smaller lists go into circle3 with nicknames.
        if (list4.size() > 10){
            for (int i=0;i<list4.size();i++){
                if (i > 10){
                    circle8.addView(Relationship.create(this)
                            .setIsName(false)
                            .setBackgroundResource(R.drawable.bg_ffd4ca, R.drawable.bg_fc8487));
                }else {
                    circle9.addView(Relationship.create(this)
                            .setIsName(false)
                            .setBackgroundResource(R.drawable.bg_ffd4ca, R.drawable.bg_fc8487));
                }
            }
        }else {
            for (int i=0;i<list4.size();i++){
                JSONObject object1 = list4.get(i);
                circle3.addView(Relationship.create(this)
                        .setName(object1.getString("nickname"))
                        .setBackgroundResource(R.drawable.bg_ffd4ca, R.drawable.bg_fc8487));
            }
        }

        // With no list1 entry, the cover image and name keep whatever an earlier response set.
        if (list1 == null || list1.size() == 0){
            return;
        }
        // Only the first list1 entry is used. Glide loads its headportrait URL into the round
        // cover.
        JSONObject object1 = list1.get(0);
                Glide.with(this).load(object1.getString("headportrait"))
                .into(circle_cover);
                name.setText(object1.getString("nickname"));
            }

            @Override
            protected int getRID() {
                // Layout inflated for this screen. It has to contain every id that the view binder
                // looks up.
                return R.layout.activity_circle_relationship;
            }
        }
