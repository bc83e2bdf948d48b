/*
 * Shows a list of five sample posts built from fixed names, text and image URL lists. Each
 * CircleItem bean is converted to a fastjson JSONObject before being handed to DynamicAdapter.
 * addImgList must run before addData, because addData attaches those lists to the items. The
 * screen has no presenter.
 */
package com.chat.cirlce.circleworld;

import android.util.Log;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.DynamicAdapter;
import com.chat.cirlce.bean.CircleItem;
import com.chat.cirlce.mvp.Presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class HeartActivity extends BaseActivity {

    @BindView(R.id.list_view)
    ListView listView;
    DynamicAdapter adapter;
    private List<JSONObject> list = new ArrayList<>();

    private List<String> imglist;
    private List<String> imglist1;
    private List<String> imglist2;

    @Override
    protected int getRID() {
        return R.layout.activity_heart;
    }

    @Override
    protected void initViews() {
        setTitleName("心事");
        setTitleRight("规则");
        // This order matters: addData reads imglist, imglist1 and imglist2, which are still null
        // until addImgList runs.
        addImgList();
        addData();
    }

    public void addImgList() {
        imglist = new ArrayList<>();
        imglist1 = new ArrayList<>();
        imglist2 = new ArrayList<>();
        imglist.add("http://pic4.nipic.com/20091203/1295091_123813163959_2.jpg");
        imglist.add("http://c.hiphotos.baidu.com/image/pic/item/7dd98d1001e939011b9c86d07fec54e737d19645.jpg");
        imglist.add("http://pica.nipic.com/2007-10-17/20071017111345564_2.jpg");
        imglist.add("http://c.hiphotos.baidu.com/image/pic/item/7dd98d1001e939011b9c86d07fec54e737d19645.jpg");
        imglist.add("http://pica.nipic.com/2007-10-17/20071017111345564_2.jpg");


        imglist1.add("http://pic4.nipic.com/20091203/1295091_123813163959_2.jpg");

        imglist2.add("http://pic4.nipic.com/20091203/1295091_123813163959_2.jpg");
        imglist2.add("http://c.hiphotos.baidu.com/image/pic/item/7dd98d1001e939011b9c86d07fec54e737d19645.jpg");
        imglist2.add("http://pic4.nipic.com/20091203/1295091_123813163959_2.jpg");
        imglist2.add("http://c.hiphotos.baidu.com/image/pic/item/7dd98d1001e939011b9c86d07fec54e737d19645.jpg");
    }

    public void addData() {
        List mlist = new ArrayList();
        // Items are assigned image lists by index: item 0 gets imglist (5 URLs), item 1 gets
        // imglist2 (4), item 2 gets imglist1 (1), and items 3 and 4 reuse imglist.
        for (int i = 0; i < 5; i++) {
            CircleItem circleItem = new CircleItem();
            circleItem.setName("测试账号");
            circleItem.setContent("描述信息");
            if (i == 0) {
                circleItem.setUrl(imglist);
            } else if (i == 1) {
                circleItem.setUrl(imglist2);

            } else if (i == 2) {
                circleItem.setUrl(imglist1);
            } else {
                circleItem.setUrl(imglist);
            }
            // JSON.toJSON turns the bean into a JSONObject, so the cast matches the element type
            // of list.
            mlist.add((JSONObject) JSON.toJSON(circleItem));
        }
        list.addAll(mlist);
        Log.e("main", "onBindViewHolder: " + list.size());
        // The adapter is created only after list is filled, so it shows all five rows at once.
        adapter = new DynamicAdapter(this, list);
        listView.setAdapter(adapter);
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returning null means this screen has no presenter.
        return null;
    }
}
