/*
 * Recharge screen: shows the amount from getParam1, lets the user pick Alipay (payType 1, the
 * default) or WeChat (2), and on pay asks PayPresenter to create an order. The presenter answers
 * through showAlipay or showWxpay. Alipay runs PayTask on a worker thread and posts its result to
 * mHandler on the main thread, which opens the success or failure screen. A WeChat result arrives
 * instead as an EventBus event at one of the two onEvent methods, so registration in initViews
 * must pair with unregistration in onDestroy.
 */
package com.chat.cirlce.center;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.PayPresenter;
import com.chat.cirlce.mvp.View.PayView;
import com.chat.cirlce.util.CommonUtils;
import com.chat.cirlce.util.PayResult;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.util.ViewUtils;
import com.chat.cirlce.wxapi.WXHelper;
import com.chat.cirlce.wxapi.WeChatPayFailedEvent;
import com.chat.cirlce.wxapi.WeChatPaySuccessEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargeActivity extends BaseActivity<PayPresenter> implements PayView {

    /**
     * Unlike the Alipay success branch, this branch opens the success screen without finishing
     * this activity.
     */
    @Subscribe
    public void onEvent(WeChatPaySuccessEvent event) {
        setIntent(RechargeSuccessActivity.class);
        ToastUtil.showShortToast("支付成功");
    }

    @Subscribe
    public void onEvent(WeChatPayFailedEvent event) {
        setIntent(RechargeFailActivity.class);
        ToastUtil.showShortToast("支付失败");
    }

    @Override
    protected int getRID() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initViews() {
        price = getParam1();
        setTitleName("充值");
        // price must be numeric text: Double.parseDouble throws NumberFormatException otherwise,
        // and initViews stops before the EventBus registration.
        mTvPayMoney.setText("¥ " + CommonUtils.formatTosepara(Double.parseDouble(price)));
        // The WeChat result arrives as an EventBus event, so the subscriber methods below must be
        // registered while the screen lives.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected PayPresenter getPresenter() {
        return new PayPresenter(this);
    }

    /**
     * One click handler for all three views bound by the view binder; the two rows change the
     * stored method, and only the pay button starts a payment.
     */
    public void setClick(View v) {
        switch (v.getId()) {
            case R.id.v_wx:
                changePayType(2);
                break;
            case R.id.v_ali:
                changePayType(1);
                break;
            case R.id.btn_pay:
                // The order request is sent only when ViewUtils.isFastClick() returns true;
                // otherwise the tap is ignored.
                if (ViewUtils.isFastClick()) {
                    // price goes to the presenter as the original string; any payType other than 1
                    // or 2 sends nothing.
                    switch (payType) {
                        case 1:
                            t.alipay(price);
                            break;
                        case 2:
                            t.wxpay(price);
                            break;
                        default:
                            break;

                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 1 means Alipay and 2 means WeChat, the same codes used by setClick and changePayType.
     */
    private int payType = 1;
    private String price = "";
    /**
     * Tags the Message posted from the Alipay thread so mHandler can recognise it by msg.what.
     */
    private static final int SDK_ALI_PAY_FLAG = 1;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.iv_ali_select)
    ImageView mIvAlipay;
    @BindView(R.id.iv_wx_select)
    ImageView mIvWxPay;

    /**
     * Both icons are reset first, so after a call to changePayType(1) or changePayType(2) only the
     * chosen icon shows radio_sel; any other value leaves both icons unselected.
     */
    private void changePayType(int payType) {
        this.payType = payType;
        mIvWxPay.setImageResource(R.mipmap.radio_normal);
        mIvAlipay.setImageResource(R.mipmap.radio_normal);
        switch (payType) {
            case 1:
                mIvAlipay.setImageResource(R.mipmap.radio_sel);
                break;
            case 2:
                mIvWxPay.setImageResource(R.mipmap.radio_sel);
                break;
            default:
                break;

        }
    }

    @Override
    public void showAlipay(String info) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the result map
        // travels back through mHandler rather than touching views from this thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(RechargeActivity.this);
            Map<String, String> result = alipay.payV2(info, true);
            Log.i("msp", result.toString());
            Message msg = new Message();
            msg.what = SDK_ALI_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_ALI_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结果通知的参考，不是最终的支付结果。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Per the comment below, only status "9000" takes the success branch; every
                    // other status, including a null one, goes to the failure screen.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        setIntent(RechargeSuccessActivity.class);
                        // After success this screen closes; the failure branch keeps it open, so
                        // finishing RechargeFailActivity returns the user here to pay again.
                        finish();
                        ToastUtil.showShortToast("支付成功");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        setIntent(RechargeFailActivity.class);
                        ToastUtil.showShortToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void showWxpay(JSONObject jb) {
        // Copies the server's signed order fields into a WeChat PayReq by their JSON key names; a
        // key absent from jb leaves the matching field null.
        PayReq request = new PayReq();
        request.appId = jb.getString("appid");
        request.prepayId = jb.getString("prepayid");
        request.partnerId = jb.getString("partnerid");
        request.packageValue = jb.getString("package");
        request.nonceStr = jb.getString("noncestr");
        request.sign = jb.getString("sign");
        request.timeStamp = jb.getString("timestamp");

        WXHelper.getInstance(RechargeActivity.this).pay(request);
    }


}
