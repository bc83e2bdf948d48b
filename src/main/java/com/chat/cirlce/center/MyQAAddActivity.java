/*
 * Adds a question-and-answer entry or edits an existing one. Edit mode applies when the launching
 * extras carry type 1, and the entry's JSON then arrives under "data". initViews fills the
 * visibility list and, in edit mode, the problem, answer and visibility. The problem comes back
 * through onActivityResult, and the visibility comes from a picker built by initTypePicker.
 * setClick checks the input and sends either updateUserAnswer or insertUserAnswer through the
 * presenter, and showInsertResult closes the screen with result 99. The problem, answer, type and
 * uaId fields carry state between these steps.
 */
package com.chat.cirlce.center;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.bean.ProvinceBean;
import com.chat.cirlce.mvp.Presenter.AnswerPresenter;
import com.chat.cirlce.mvp.View.AnswerView;
import com.chat.cirlce.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**添加答案*/
public class MyQAAddActivity extends BaseActivity<AnswerPresenter> implements AnswerView {

    EditText mEtAmswer;
    TextView mTvType;
    TextView mTvProblem;


    /**
     * type holds the chosen visibility id as a string. It is "1" unless edit mode or the picker
     * changes it. uaId is set only in edit mode.
     */
    private String uaId, problem, answer, type = "1";
    /**
     * 1 means edit an existing entry. Any other value, including 0 for a missing extra, means
     * insert.
     */
    private int stype;
    private OptionsPickerView typeOption;
    private ArrayList<ProvinceBean> typeList = new ArrayList<>();

    @Override
    protected int getRID() {
        return R.layout.activity_my_questions_add;
    }

    @Override
    protected void initViews() {
        setTitleName("我的问答");
        // This runs before the picker can be opened, because initTypePicker reads typeList.
        setTypeData();

        Bundle bundle = getIntent().getExtras();
        stype = bundle.getInt("type");


        if (stype == 1) {

            String data = bundle.getString("data");
            JSONObject info = JSON.parseObject(data);
            String answer = info.getString("answer");
            int uaType = info.getIntValue("uaType");
            uaId = info.getString("uaId");
            problem = info.getString("problem");

            mTvProblem.setText(problem + "");
            mEtAmswer.setText(answer + "");
            mEtAmswer.setSelection(answer.length());


            // Example: uaType 2 shows the second label and sets type to "2". A value outside 1 to
            // 3 leaves the label as laid out but still copies the number into type.
            if (uaType == 1) {
                mTvType.setText("所有人可见");
            } else if (uaType == 2) {
                mTvType.setText("密友以上可见");
            } else if (uaType == 3) {
                mTvType.setText("挚友可见");
            }
            type = Integer.toString(uaType);
        }
    }

    @Override
    protected AnswerPresenter getPresenter() {
        return new AnswerPresenter(this);
    }
    /** 对用户是否公开问答 1 所有人 2密友以上 3 挚友*/
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Edit mode repeats save()'s checks but updates by uaId instead of inserting.
                if (stype==1){
                    if (TextUtils.isEmpty(problem)) {
                        ToastUtil.showLongToast("请选择问题");
                        return;
                    }
                    answer = mEtAmswer.getText().toString();
                    if (TextUtils.isEmpty(answer)) {
                        ToastUtil.showLongToast("请填写答案");
                        return;
                    }
                    t.updateUserAnswer(uaId, problem, answer, type);

                }else {
                    save();
                }


                break;
            case R.id.v_choose_title:
                setIntentFoResult(MyQAChooseActivity.class);
                break;
            case R.id.v_choose_type:
                // A new picker is built on every tap, so its wheel opens at the default first row
                // rather than at the last choice.
                initTypePicker();
                typeOption.show();
                break;
        }
    }


    private void save() {
        if (TextUtils.isEmpty(problem)) {
            ToastUtil.showLongToast("请选择问题");
            return;
        }
        answer = mEtAmswer.getText().toString();
        if (TextUtils.isEmpty(answer)) {
            ToastUtil.showLongToast("请填写答案");
            return;
        }

        t.insertUserAnswer(problem, answer, type);

    }


    private void initTypePicker() {
        typeOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String t1 = typeList.get(options1).getName();
                // options1 indexes typeList, so choosing the second row sets type to "2" and shows
                // that row's name in the label.
                type = typeList.get(options1).getId();

                mTvType.setText(t1);
            }
        })
                .setTitleText("请选择查看人")//标题
                .setContentTextSize(16)//设置滚轮文字大小
                .setDividerColor(Color.parseColor("#EBF1F7"))//设置分割线的颜色
                .setSelectOptions(0, 1)//设置默认选中项
                .setBgColor(0xFFFFFFFF)
                .setTitleBgColor(0xFFFFFFFF)
                .setTitleColor(Color.parseColor("#242424"))
                .setCancelColor(Color.parseColor("#8E9DB0"))
                .setSubmitColor(Color.parseColor("#498EF7"))
                .setTitleColor(Color.parseColor("#242424"))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0xB0000000) //设置外部遮罩颜色
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setLabels("", "", "")
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        typeOption.setPicker(typeList);//添加数据源

    }

    /**
     * Appends three visibility entries with ids "1", "2" and "3", the values listed in setClick's
     * comment. initViews calls it once, so the list holds exactly these three.
     */
    public void setTypeData() {
        ProvinceBean t1 = new ProvinceBean("1", "所有人可见", "", "");
        typeList.add(t1);
        ProvinceBean t2 = new ProvinceBean("2", "密友以上可见", "", "");
        typeList.add(t2);
        ProvinceBean t3 = new ProvinceBean("3", "挚友可见", "", "");
        typeList.add(t3);


    }


    @Override
    public void showInfoBase(List<JSONObject> datas) {
    }

    @Override
    public void showInsertResult(String id) {
        ToastUtil.showShortToast("新增成功");
        // Result code 99 is set before closing so the caller can tell that an insert succeeded.
        setResult(99);
        finish();
    }

    @Override
    public void showDeleteResult(String id) {
    }

    @Override
    public void showPageList(JSONObject jsonObject) {
    }

    @Override
    public void showInsertAnswerList(String result) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result where both codes are 99 is used. The chosen problem text arrives under
        // "title" and is both shown and stored for the save checks.
        if (requestCode == 99 && resultCode == 99) {
            String title = data.getStringExtra("title");
            /** 选择问题*/
            mTvProblem.setText(title);
            problem = title;
        }
    }

}
