/*
 * Shows a titled page from a URL passed in the start bundle. Instead of pointing the WebView at
 * the URL, checkUrl fetches it with OkHttp on a background thread and, on HTTP 200, hands the HTML
 * to the WebView on the UI thread; failures and other codes show a toast. The WebViewClient keeps
 * clicked links inside the same WebView, the WebChromeClient drives the progress bar, and
 * onDestroy removes named JavaScript interfaces before destroying the view.
 */
package com.obdato.tape.ui.activity.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.obdato.tape.R;
import com.obdato.tape.base.BaseActivity;
import com.obdato.tape.databinding.ActivityWebBinding;
import com.obdato.tape.utils.help.Toasty;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @desc 网页显示
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> {

    /**
     * Null until initParam reads the bundle, and stays null if the bundle lacks the key.
     */
    private String url;

    private String title;

    public static void showPriUrl() {
        show("隐私政策", "https://www.baidu.com/");
    }

    public static void showUserUrl() {
        show("用户协议", "https://www.baidu.com/");
    }

    /**
     * The "title" and "url" keys written here are the ones initParam reads back.
     */
    public static void show(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        ActivityUtils.startActivity(bundle, WebActivity.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void initParam() {
        super.initParam();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ImmersionBar.with(this)
                .titleBar(binding.llBarLayout)
                .statusBarDarkFont(true)
                .init();

        initWeb();
        // A null or empty url skips loading and leaves the WebView blank.
        if (ObjectUtils.isNotEmpty(url)) {
            checkUrl(url);
        }
        if (ObjectUtils.isNotEmpty(title)) {
            binding.title.setText(title);
        }
        binding.imgBack.setOnClickListener(v -> finish());
    }

    private void initWeb() {
        WebSettings webSettings = binding.webView.getSettings();
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        // Pinch zoom works while the on-screen zoom buttons stay hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        //支持缩放，默认为true
        webSettings.setSupportZoom(true);
        //启用DOM存储与数据库
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //文字缩放
        webSettings.setTextZoom(120);
        // Starts zoomed out so the page width fits the view.
        webSettings.setLoadWithOverviewMode(true);
        // Both client fields are set by instance initializers during construction, so they are
        // non-null here even though they are declared further down.
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(webChromeClient);
    }

    private final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.i("开始访问网页");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.i("访问网页结束");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true after loadUrl keeps every followed link in this WebView; such links
            // load directly and do not pass through checkUrl.
            view.loadUrl(request.getUrl().toString());
            return true;
        }
    };


    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Example: 40 shows the bar filled to 40, and 100 hides it until a later value below
            // 100 brings it back.
            if (newProgress == 100) {
                binding.progressBar.setVisibility(View.GONE);
            } else {
                if (binding.progressBar.getVisibility() == View.GONE) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
                binding.progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

    };


    private void checkUrl(String url) {

        Request request = new Request.Builder().url(url).get().build();

        // A new client is built for each call, with 10-second connect and read timeouts; enqueue
        // keeps the request off the main thread.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ThreadUtils.runOnUiThread(() -> Toasty.showCenter("网页无法打开"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's callback thread before the status is checked; the
                // WebView and toasts are touched only inside the runOnUiThread blocks.
                String html = response.body().string();
                if (response.code() == 200) {
                    // With a null base URL, the HTML is loaded as data rather than as the page at
                    // url.
                    ThreadUtils.runOnUiThread(() -> binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null));
                } else {
                    ThreadUtils.runOnUiThread(() -> Toasty.showCenter("网页无法打开"));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown errors are printed and swallowed so they cannot escape onDestroy.
        try {
            removeJavascriptInterfaces(binding.webView);
            binding.webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A Throwable from any removal is printed and ignored, which also skips the removals after it.
     */
    private void removeJavascriptInterfaces(WebView webView) {
        try {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }
}
