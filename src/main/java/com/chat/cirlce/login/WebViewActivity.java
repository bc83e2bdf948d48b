package com.chat.cirlce.login;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.mvp.Presenter.WebViewPresenter;
import com.chat.cirlce.mvp.View.WebViewView;
import com.chat.cirlce.util.HtmlUtils;

/**
 * Shows a page of the server by the "type" extra: 1 user agreement, 2 privacy policy, 3 reward
 * rules, 6 point rules, each fetched through getAgreement; 7 a banner's "data" extra, a web
 * address or HTML.
 */
public class WebViewActivity extends BaseActivity<WebViewPresenter> implements WebViewView {

    WebView mWebView;

    @Override
    protected WebViewPresenter getPresenter() {
        return new WebViewPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews() {
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open in this page instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        int type = getType();
        switch (type) {
            case 1:
                setTitleName("用户协议");
                break;
            case 2:
                setTitleName("隐私政策");
                break;
            case 3:
                setTitleName("悬赏规则");
                break;
            case 6:
                setTitleName("圆分规则");
                break;
            default:
                setTitleName("详情");
                break;
        }
        if (type == 7) {
            String data = getIntent().getStringExtra("data");
            if (data != null && (data.startsWith("http://") || data.startsWith("https://"))) {
                mWebView.loadUrl(data);
            } else {
                showData(data);
            }
        } else {
            t.getAgreement(type);
        }
    }

    /**
     * HTML text; its root-relative images are pointed at the server.
     */
    @Override
    public void showData(String html) {
        String content = TextUtils.isEmpty(html) ? "" : HtmlUtils.filterImages(html);
        mWebView.loadDataWithBaseURL(Constants.BASE_URL, content, "text/html", "utf-8", null);
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
