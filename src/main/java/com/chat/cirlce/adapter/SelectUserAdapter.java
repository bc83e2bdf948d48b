/*
 * Lists DataModel users in a ListView with radio images and index-letter headers. The selection is
 * kept as a list of user ids in selectValues; tapping a row toggles its id and redraws the whole
 * list. selectAll and clearSelect change the ids without notifying, so the caller has to refresh
 * the list after using them. getIndexPostion maps each index value to a row position, which the
 * caller can use to jump to a letter.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.cirlce.R;
import com.chat.cirlce.util.DataModel;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectUserAdapter extends BaseAdapter {

    private Context context;

    private List<DataModel> list;

    /**
     * Holds the ids of selected users, and each id appears at most once because a tap removes an
     * id that is already present instead of adding it again. getSelectValues hands out this same
     * list, not a copy.
     */
    private List<String> selectValues;

    public SelectUserAdapter(Context context, List<DataModel> list) {
        this.context = context;
        this.list = list;
        selectValues = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // The list has to be non-null here, since there is no null check.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        DataModel model = list.get(position);

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_select_friend_item, null);
        }
        RoundImageView iv_head_img = view.findViewById(R.id.iv_head_img);
        TextView tv_nick_name = view.findViewById(R.id.tv_nick_name);
        ImageView iv_select = view.findViewById(R.id.iv_select);

        TextView mLabelView = view.findViewById(R.id.tv_label_name);
        mLabelView.setText(String.valueOf(model.getIndexName()));

        GlideLoaderUtil.LoadCircleImage(context, model.getAvator(), iv_head_img);
        tv_nick_name.setText(model.getName());
        // Selection is looked up by id, so two models with the same id are selected and cleared
        // together.
        if (selectValues.contains(model.getId())) {
            iv_select.setImageResource(R.mipmap.radio_sel);
        } else {
            iv_select.setImageResource(R.mipmap.radio_normal);
        }
        // The id is kept as the tag and cast back to String in the handler, so getId has to give a
        // String or the tap throws.
        view.setTag(model.getId());
        view.setOnClickListener(v -> {
            String tag = (String) v.getTag();
            if (selectValues.contains(tag)) {
                selectValues.remove(tag);
            } else {
                selectValues.add(tag);
            }
            notifyDataSetChanged();
        });

        // 控制响应条目的标题是否显示
        if (position == 0) {
            mLabelView.setVisibility(View.VISIBLE);
        } else {
            if (list.get(position - 1).getIndexName() == list.get(position).getIndexName()) {
                mLabelView.setVisibility(View.GONE);
            } else {
                mLabelView.setVisibility(View.VISIBLE);
            }
        }


        return view;
    }

    /**
     * notifyDataSetChanged is not called here, so the radio images keep their old state until the
     * next redraw.
     */
    public void clearSelect() {
        selectValues.clear();
    }

    /**
     * Replaces the selection with every model's id in list order, again without a redraw.
     */
    public void selectAll() {
        selectValues.clear();
        for (DataModel model : list) {
            selectValues.add(model.getId());
        }
    }

    public List<String> getSelectValues() {
        return selectValues;
    }

    /**
     * 搜索字母位置
     */
    public Map<String, Integer> getIndexPostion(){
        // The key starts empty, so the first row always records its index. Indexes A, A, B, B, C
        // give A→0, B→2 and C→4. If an index comes back after a different one, put overwrites it,
        // so A, B, A gives A→2.
        Map<String, Integer> map = new HashMap<>();
        String key = "";
        for (int i = 0; i < list.size(); i++) {
            if (!(String.valueOf(list.get(i).getIndexName())).equals(key)) {
                map.put(String.valueOf(list.get(i).getIndexName()), i);
                key = String.valueOf(list.get(i).getIndexName());
            }
        }
        return map;
    }
}
