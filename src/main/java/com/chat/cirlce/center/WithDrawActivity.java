/*
 * Collects a withdrawal amount and a payout type, checks the amount against a minimum of 300 and
 * against the available balance, and then calls aliWithdrawal or wxWithdrawal on t. initViews
 * fills the two-item type list and reads the balance string from getParam1. setClick validates the
 * amount and dispatches it, while the picker built in initChooseType writes chooseType, which
 * picks the route. Either success callback stops the progress dialog opened before the call and
 * moves on to WithDrawSuccessActivity; showFail stops the dialog and shows the message.
 */
package com.chat.cirlce.center;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.bean.ProvinceBean;
import com.chat.cirlce.mvp.Presenter.WithdrawPresenter;
import com.chat.cirlce.mvp.View.WithdrawView;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.util.ViewUtils;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

public class WithDrawActivity extends BaseActivity<WithdrawPresenter> implements WithdrawView {
    @BindView(R.id.et_withdraw_money)
    EditText mEtWithdraw;
    @BindView(R.id.tv_withdraw_type)
    TextView mTvChooseType;
    private OptionsPickerView chooseTypeOption;
    /**
     * 1 sends through aliWithdrawal and 2 through wxWithdrawal; it stays 1 until the picker
     * selects another entry.
     */
    private int chooseType = 1;
    private ArrayList<ProvinceBean> chooseTypeList = new ArrayList<>();
    /**
     * Balance kept as a string: it is shown in the hint, copied into the field by tv_all, and
     * parsed as the upper bound when withdrawing.
     */
    private String coin;

    @Override
    protected void initViews() {
        setTitleName("提现");
        // Must run before any picker is built, because initChooseType hands chooseTypeList to
        // setPicker.
        setChooseData();
        coin = getParam1();
        mEtWithdraw.setHint("最多可提现" + coin);
    }

    @Override
    protected WithdrawPresenter getPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.activity_withdraw;
    }


    @OnClick({R.id.btn_withdraw, R.id.tv_all, R.id.v_choose_type})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Copies the whole balance text into the field, so a withdrawal then meets the
                // upper bound exactly.
                mEtWithdraw.setText(coin);
                break;
            case R.id.btn_withdraw:
                if (ViewUtils.isFastClick()) {
                    String money = mEtWithdraw.getText().toString();
                    if (TextUtils.isEmpty(money)) {
                        ToastUtil.showShortToast("请输入提现圈币");
                        return;
                    }
                    double amount;
                    // Text that is not a number, such as "12a", lands in the catch and gets the
                    // same prompt as an empty field.
                    try {
                        amount = Double.parseDouble(money);
                    } catch (NumberFormatException e) {
                        ToastUtil.showShortToast("请输入提现圈币");
                        return;
                    }
                    // Example: with coin "500", an entry of 250 is refused by this check, 600 is
                    // refused by the next one, and 400 passes both.
                    if (amount < 300) {
                        ToastUtil.showShortToast("圈币余额超过300可以提现");

                        return;
                    } else if (amount > Double.parseDouble(coin)) {
                        ToastUtil.showShortToast("圈币数量不能大于所拥有的圈币");
                        return;
                    } else {
                        // The dialog opened here is closed by showWxSuccess, showAliSuccess or
                        // showFail, and the raw text is sent rather than the parsed amount.
                        showDialog();
                        if (1 == chooseType) {
                            t.aliWithdrawal(money);
                        } else {
                            t.wxWithdrawal(money);
                        }
                    }
                }
                break;
            case R.id.v_choose_type:
                // chooseTypeOption is null until initChooseType runs, so it has to be built before
                // show is called.
                initChooseType();
                chooseTypeOption.show();
                break;
        }
    }

    private void initChooseType() {
        chooseTypeOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = chooseTypeList.get(options1).getPickerViewText();
                mTvChooseType.setText(tx);
                // Any label other than "支付宝" maps to 2, so picking the second entry, "微信", selects
                // wxWithdrawal.
                if ("支付宝".equals(tx)) {
                    chooseType = 1;
                } else {
                    chooseType = 2;
                }

            }
        })
                .setTitleText("请选择提现")
                .setContentTextSize(16)
                .setDividerColor(Color.parseColor("#EBF1F7"))
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.parseColor("#242424"))
                .setCancelColor(Color.parseColor("#8E9DB0"))
                .setSubmitColor(Color.parseColor("#498EF7"))
                .setTitleColor(Color.parseColor("#242424"))
                .isRestoreItem(true)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setOutSideColor(0xB0000000)
                .setOutSideCancelable(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                }).build();
        chooseTypeOption.setPicker(chooseTypeList);
    }

    /**
     * Appends without clearing, so each call adds both options to the picker list again.
     */
    public void setChooseData() {
        ProvinceBean aliType = new ProvinceBean("支付宝", "支付宝", "", "");
        chooseTypeList.add(aliType);
        ProvinceBean weChatType = new ProvinceBean("微信", "微信", "", "");
        chooseTypeList.add(weChatType);
    }

    /**
     * Both success callbacks act the same way and ignore their string argument.
     */
    @Override
    public void showWxSuccess(String s) {
        stopDialog();
        setIntent(WithDrawSuccessActivity.class);
        finish();
    }

    @Override
    public void showAliSuccess(String s) {
        stopDialog();
        setIntent(WithDrawSuccessActivity.class);
        finish();

    }

    @Override
    public void showFail(int errorCode, String message) {
        stopDialog();
        ToastUtil.showShortToast(message);
    }
}
