/*
 * Lists DataModel users in a ListView, each with a name, a circular avatar and one action button
 * whose text depends on the relation value. Button taps go to the ListItemViewClickListener, with
 * the tapped view and the position, when a listener is set. getItem returns the model and
 * getItemId returns the position.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.cirlce.R;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.util.DataModel;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.RoundImageView;

import java.util.List;

public class SqaureFoucusAdapter extends BaseAdapter{
	private ListItemViewClickListener listener;
	
	public void setListViewOnItemListener(ListItemViewClickListener listListener) {
		this.listener = listListener;
	}
	
	private List<DataModel> list;
	
	private LayoutInflater inflater;
	
	private Context context;
	
	
	public SqaureFoucusAdapter(Context context, List<DataModel> list) {
		this.list = list;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		// The list has to be non-null, since size is called on it directly.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// inflater is created once from the constructor's context and reused for every new row.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sideworks_main_namelist_squarefocus_item, null);
		}
		
		TextView nameText = (TextView) convertView.findViewById(R.id.find_nameitem_name);
		LinearLayout content = (LinearLayout) convertView.findViewById(R.id.content_linear);
		nameText.setText(list.get(position).getName());
		RoundImageView avator = (RoundImageView) convertView.findViewById(R.id.user_avator);
		GlideLoaderUtil.loadToCircle(context, list.get(position).getAvator(), avator);
		 
		content.setBackgroundResource(R.color.white);
		
		final TextView makeFriendButton = (TextView) convertView.findViewById(R.id.make_friend);

		// A relation of 0 shows one label and any other value shows the other, so a recycled
		// button always gets new text.
		if (list.get(position).getRelation() == 0) {
			makeFriendButton.setText("想认识");
		} else {
			makeFriendButton.setText("发私信");
		}
		
		makeFriendButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Taps made before a listener is set are ignored.
				if (listener != null) {
					listener.onItemClick(v, position);
				}
			}
		});
		
		return convertView;
	}

}
