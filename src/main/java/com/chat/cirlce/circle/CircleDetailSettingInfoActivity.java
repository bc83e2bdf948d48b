/*
 * Shows the read-only profile of one circle. initViews reads the circle id and the owner uid from
 * intent extras, and shows an edit button when the owner is the stored local "uid". Every onResume
 * asks the presenter for the circle detail, and the presenter answers through showInfo, which
 * fills the bound views. The other CircleInfosView callbacks are empty here. The edit button opens
 * CircleSettingEditInfoActivity with cirId, and because the fetch runs in onResume, coming back
 * from the editor reloads the data.
 */
package com.chat.cirlce.circle;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.CircleInfosPresenter;
import com.chat.cirlce.mvp.View.CircleInfosView;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.view.RoundImageView;

import java.util.List;

import butterknife.BindView;

public class CircleDetailSettingInfoActivity extends BaseActivity<CircleInfosPresenter> implements CircleInfosView {

    @BindView(R.id.cover)
    RoundImageView mcover;
    @BindView(R.id.circle_name)
    TextView mname;
    @BindView(R.id.circle_type)
    TextView mType;
    @BindView(R.id.circle_id)
    TextView mId;
    @BindView(R.id.circle_time)
    TextView mTime;
    @BindView(R.id.circle_city)
    TextView mCity;
    @BindView(R.id.circle_intro)
    TextView mIntro;

    private String cirId;
    private String uid;

    @Override
    protected int getRID() {
        return R.layout.activity_circle_detail_infos;
    }

    @Override
    protected CircleInfosPresenter getPresenter() {
        return new CircleInfosPresenter(this);
    }

    @Override
    protected void initViews() {
        setTitleName("圈子资料");
        // 获取圈子Id
        cirId = getIntent().getExtras().getString("key_id");
        // Both extras are required. If "extra_id" is absent, uid is null and the equals call below
        // throws.
        uid = getIntent().getExtras().getString("extra_id");
        // 有编辑权限
        if (uid.equals(SharePUtils.getInstance().getString("uid"))) {
            setTitleRight("编辑");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initViews refreshes the screen every time it returns to the
        // foreground, for example after an edit.
        t.getCircleDetail(cirId);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.right_title:
                // The editor receives only the circle id and loads everything else itself.
                setIntentWithValue(CircleSettingEditInfoActivity.class,cirId);
                break;
        }
    }

    @Override
    public void showCircleinfo(int circle_type, int circle_office, int circle_dead, int proAll, int proBan, int circle_autority, int sideShowalway, String circleName, String circleIntro) {

    }

    @Override
    public void showCircleInfo(String name, String intro, String protect, String autority_id) {

    }

    @Override
    public void showUpdateAutority() {

    }

    @Override
    public void showPrivac(int privac) {

    }

    @Override
    public void showTypeList(List<JSONObject> list) {

    }

    @Override
    public void showInfo(String iconUrl,String title,String intro,int type,String  time, String province, String city, String code) {
        // This is the only CircleInfosView callback that does work in this screen; it copies the
        // server values straight into the bound views.
        GlideLoaderUtil.LoadImage(this,iconUrl,mcover);
        mname.setText(title);
        // Only type 1 gets a label. Any other type leaves mType with whatever text the layout gave
        // it.
        if(type == 1){
            mType.setText("亲密圈");
        }
        mId.setText(code);
        mIntro.setText(intro);
        mTime.setText(time);
        // Province and city are joined with no separator, so "A" and "B" show as "AB".
        mCity.setText(province+city);
    }

    @Override
    public void showResult() {

    }

    @Override
    public void showHandImg(String path) {

    }
}
