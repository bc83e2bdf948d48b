/*
 * Shows three stacked lists of entries for the user id passed to the screen, each under a label
 * that is hidden while its list is empty. initViews attaches one MyQAAdapter per list, reads the
 * id, and asks the presenter for that user's answers. The presenter replies through showPageList,
 * which refills the three lists in place and redraws them. The add button opens OtherQAAddActivity
 * with the same id.
 */
package com.chat.cirlce.center;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.MyQAAdapter;
import com.chat.cirlce.mvp.Presenter.AnswerPresenter;
import com.chat.cirlce.mvp.View.AnswerView;
import com.chat.cirlce.util.JsonUtils;
import com.chat.cirlce.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class OtherQAListActivity extends BaseActivity<AnswerPresenter> implements AnswerView {

    MyListView mLvList1;
    MyListView mLvList2;
    MyListView mLvList3;
    TextView mTvLabel1;
    TextView mTvLabel2;
    TextView mTvLabel3;
	
	/**
	 * The adapters hold these exact list objects, so the lists are cleared and refilled, never
	 * reassigned; a new list would leave its adapter showing the old one.
	 */
	private List<JSONObject> list1 = new ArrayList<>();
	private List<JSONObject> list2 = new ArrayList<>();
	private List<JSONObject> list3 = new ArrayList<>();
	private MyQAAdapter adapter1,adapter2,adapter3;
	private String uid;
	
	@Override
	protected void initViews() {
		setTitleName("TA的问答");
		// Adapters are attached before the request starts, so showPageList always has adapters to
		// notify.
		initAdapter();
		uid = this.getParam1();
		t.getUserAnswer(uid);
	}
	
	private void initAdapter(){
		adapter1 = new MyQAAdapter(OtherQAListActivity.this,list1);
		adapter2 = new MyQAAdapter(OtherQAListActivity.this,list2);
		adapter3 = new MyQAAdapter(OtherQAListActivity.this,list3);
		mLvList1.setAdapter(adapter1);
		mLvList2.setAdapter(adapter2);
		mLvList3.setAdapter(adapter3);
	}
	
	@Override
	protected AnswerPresenter getPresenter() {
		return new AnswerPresenter(this);
	}

	@Override
	protected int getRID() {
		return R.layout.activity_other_qa_list;
	}

	public void setClick(View view){
		switch (view.getId()) {
			case R.id.btn_add:
				setIntentWithValue(OtherQAAddActivity.class,uid);
				break;
		}
	}

	@Override
	public void showDeleteResult(String data) {
		
	}

	@Override
	public void showInsertResult(String msg) {
		
	}

	@Override
	public void showInfoBase(List<JSONObject> data) {
		
	}

	@Override
	public void showPageList(JSONObject obj) {
		// For example, if list1 comes back with two entries and list2 and list3 with none, label 1
		// becomes visible and labels 2 and 3 are hidden.
		List<JSONObject> list11 = JsonUtils.getListFromFastJson(obj, "list1");
		List<JSONObject> list22 = JsonUtils.getListFromFastJson(obj, "list2");
		List<JSONObject> list33 = JsonUtils.getListFromFastJson(obj, "list3");
		list1.clear();
		list2.clear();
		list3.clear();
		list1.addAll(list11);
		list2.addAll(list22);
		list3.addAll(list33);
		if(list1 != null && list1.size() > 0){
			mTvLabel1.setVisibility(View.VISIBLE);
		}else{
			mTvLabel1.setVisibility(View.GONE);
		}
		
		if(list2 != null && list2.size() > 0){
			mTvLabel2.setVisibility(View.VISIBLE);
		}else{
			mTvLabel2.setVisibility(View.GONE);
		}
		
		if(list3 != null && list3.size() > 0){
			mTvLabel3.setVisibility(View.VISIBLE);
		}else{
			mTvLabel3.setVisibility(View.GONE);
		}
		// Notifying only after every list is refilled makes each view redraw once from its final
		// contents.
		adapter1.notifyDataSetChanged();
		adapter2.notifyDataSetChanged();
		adapter3.notifyDataSetChanged();
	}

	@Override
	public void showInsertAnswerList(String msg) {
		
	}
}
