/*
 * Shows the activity_used_address layout under a fixed title, with no presenter, since
 * getPresenter returns null.
 */
package com.chat.cirlce.center;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.BasePresenter;

public class UsedAddressActivity extends BaseActivity {

	@Override
	protected void initViews() {
		this.setTitleName("常用地址");
	}

	@Override
	protected BasePresenter getPresenter() {
		return null;
	}

	@Override
	protected int getRID() {
		return R.layout.activity_used_address;
	}
}
