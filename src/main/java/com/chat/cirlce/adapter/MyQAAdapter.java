/*
 * Lists question-and-answer records, showing each question and its stored answer after the prefix
 * "我的答案：". A delete icon appears only when a MyQAListActivity creates the adapter. Tapping the
 * icon asks for confirmation and then passes the record's "uaId" to that activity's
 * t.deleteUserAnswer. With any other context the icon is hidden and nothing can be deleted.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.center.MyQAListActivity;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.util.DialogUtils;

import java.util.List;

/**
 * 我回答的Adapter
 */
public class MyQAAdapter extends BaseAdapter {
    private Context context;
    private List<JSONObject> list;
    /**
     * Non-null only for a MyQAListActivity context. It also acts as the switch that enables
     * deletion.
     */
    private MyQAListActivity activity;

    public MyQAAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;

        if(context instanceof MyQAListActivity){
            activity = (MyQAListActivity) context;
        }
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            // Each call rebinds the row in full, because no view holder caches the lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_question_info, null);
        }
        TextView tv_title = convertView.findViewById(R.id.tv_title);
        TextView tv_answer = convertView.findViewById(R.id.tv_answer);
        ImageView mDeleteIv = convertView.findViewById(R.id.iv_delete);

        tv_title.setText(list.get(position).getString("problem"));
        tv_answer.setText("我的答案：" + list.get(position).getString("answer"));

        if(activity != null){
            // Storing uaId on the view lets the click code delete the record that this recycled
            // row shows now, not the one it first showed.
            mDeleteIv.setTag(list.get(position).getString("uaId"));
            mDeleteIv.setVisibility(View.VISIBLE);

            mDeleteIv.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    String uaId = (String) v.getTag();

                    // Nothing is deleted until the user confirms.
                    DialogUtils.showDialog(activity, "取消","确定","确定删除本条问题吗？",
                            new DialogListener(){

                        @Override
                        public void positiveClick() {

                            // Runs only on the confirm button. The adapter's own list is not
                            // changed here.
                            activity.t.deleteUserAnswer(uaId);
                        }

                        @Override
                        public void neageiveClick() {

                        }

                        @Override
                        public void positiveClick(String content) {

                        }
                    });
                }
            });
        }else {
            // Without an activity to call, the icon is hidden.
            mDeleteIv.setVisibility(View.GONE);
        }

        return convertView;
    }
}
