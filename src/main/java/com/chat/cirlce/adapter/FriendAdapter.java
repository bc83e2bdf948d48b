/*
 * Binds a list of DataModel contacts into ListView rows, each with a letter-group header, avatar,
 * counts of shared circles and friends, a relation badge and a selection checkbox. Each bind is
 * done from scratch in getView because rows are recycled, so every visible state is set for each
 * position. Checkbox changes are passed by position to the CheckBoxListener stored by
 * setCheckListener, which must be called before any row's box can be toggled, since the callback
 * calls it directly. The header logic compares each row with the one before, so rows sharing an
 * index name must sit next to each other in the list.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.cirlce.R;
import com.chat.cirlce.interfacelistener.CheckBoxListener;
import com.chat.cirlce.util.DataModel;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.view.CircleImageView;

import java.util.List;

public class FriendAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<DataModel> list;
    private Context context;
    private CheckBoxListener listener;
    /**
     * Stores the single callback that every row's checkbox reports to; a later call replaces it
     * for all rows.
     */
    public void setCheckListener(CheckBoxListener listener){
        this.listener=listener;
    }
    public FriendAdapter(Context context, List<DataModel> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.context=context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so it does not follow an item if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, which is why each text, badge, visibility and drawable
        // below is set again on every call.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.sideworks_main_namelist_item, null);
        }

        TextView tvIndex = (TextView) convertView.findViewById(R.id.find_nameitem_index);
        TextView tvName = (TextView) convertView.findViewById(R.id.find_nameitem_name);
        CheckBox box=(CheckBox)convertView.findViewById(R.id.select_checkbox);
        LinearLayout linearLayout=(LinearLayout)convertView.findViewById(R.id.content_linear);
        tvIndex.setText(String.valueOf(list.get(position).getIndexName()));
        tvName.setText(list.get(position).getName());
        //如果当前的position的hearderid与前一个hearderid不同了，说明——当前这条应该是新的一组的第一条数据，就显示组标题
        CircleImageView headPortrait=(CircleImageView)convertView.findViewById(R.id.user_avator);
        TextView usercount=(TextView)convertView.findViewById(R.id.user_count);
        GlideLoaderUtil.loadToCircle(context,list.get(position).getAvator(),headPortrait);
        usercount.setText(list.get(position).getComCircle()+"个共同圈子  "+list.get(position).getComFriend()
        +"个共同朋友");
        ImageView img_relation=(ImageView)convertView.findViewById(R.id.img_relation);
        // Relation codes 1, 2 and 3 each pick a badge; any other value hides it, which also clears
        // a badge left on a recycled row.
        if(list.get(position).getRelation()==1){
            img_relation.setImageResource(R.mipmap.icon_hy);
            img_relation.setVisibility(View.VISIBLE);
        }else if(list.get(position).getRelation()==2){
            img_relation.setImageResource(R.mipmap.icon_my);
            img_relation.setVisibility(View.VISIBLE);
        }else if(list.get(position).getRelation()==3){
            img_relation.setImageResource(R.mipmap.icon_zy);
            img_relation.setVisibility(View.VISIBLE);
        }else {
            img_relation.setVisibility(View.GONE);
        }
        // The row whose id matches the stored "uid" is the current user, so its checkbox is
        // hidden; INVISIBLE keeps its space so the row layout does not shift.
        if(list.get(position).getId().equals(SharePUtils.getInstance().getString("uid"))){
            box.setVisibility(View.INVISIBLE);
        }else{
            box.setVisibility(View.VISIBLE);
        }
        // The shown drawable follows the model's isSelect flag, not the checkbox's own checked
        // state.
        if(list.get(position).isSelect()){
            box.setButtonDrawable(R.mipmap.checkbox_sel);
        }else{
            box.setButtonDrawable(R.mipmap.checkbox_normal);
        }
       // A new listener is attached on each bind so a recycled box reports this row's position
       // rather than the one it was last bound to.
       box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               listener.onItemChecked(position,isChecked);
           }
       });

        // Example: index names A, A, B at positions 0, 1, 2 show the header at 0, hide it at 1 and
        // show it again at 2; position 0 always shows it.
        if (position!=0 && list.get(position-1).getIndexName()==list.get(position).getIndexName()) {
            //组内其他数据，则隐藏标题，只显示内容
            tvIndex.setVisibility(View.GONE);
        } else {
            tvIndex.setVisibility(View.VISIBLE);
        }
        // Backgrounds are reapplied on each bind so every row and header gets the same colours.
        linearLayout.setBackgroundResource(R.color.white);
        tvIndex.setBackgroundResource(R.color.main_color);
        return convertView;
    }
}
