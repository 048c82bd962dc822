/*
 * Shows one of two bundled agreement texts from assets, chosen by the "type" extra. show packs the
 * type into the start bundle, initParam reads it back with a default of 0, and initData sets the
 * title and fills the text view from the matching asset file through getString.
 */
package com.obdato.tape.ui.activity.web;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.obdato.tape.R;
import com.obdato.tape.base.BaseActivity;
import com.obdato.tape.databinding.ActivityWebTextBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * @desc 显示 assets 中的协议文本
 */
public class WebTextActivity extends BaseActivity<ActivityWebTextBinding> {

    /**
     * 0 selects the user agreement; any other value selects the privacy policy.
     */
    private int type;

    public static void show(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ActivityUtils.startActivity(bundle, WebTextActivity.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web_text;
    }

    @Override
    public void initParam() {
        super.initParam();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing bundle leaves type at its field default of 0, the same result as a missing
            // key.
            type = bundle.getInt("type", 0);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ImmersionBar.with(this)
                .titleBar(binding.llBarLayout)
                .statusBarDarkFont(false)
                .init();

        binding.imgBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        super.initData();

        // The whole block, including the asset read, runs on the UI thread.
        ThreadUtils.runOnUiThread(() -> {
            String text;
            if (type == 0) {
                binding.title.setText("用户协议");
                text = getString("yhxy.txt", this);
            } else {
                binding.title.setText("隐私政策");
                text = getString("ysxy.txt", this);
            }
            binding.textWebView.setText(text);
        });
    }

    /**
     * Returns the asset text with "\n" after every line, including the last. For example, lines
     * "a" and "b" give "a\nb\n". On IOException it returns what was read so far, which may be "".
     * The reader, and with it the asset stream, is closed either way.
     */
    private String getString(String name, Context ctx) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = ctx.getAssets();
        // InputStreamReader without a charset decodes with the platform default, which is UTF-8 on
        // Android.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(name)))) {
            String next;
            while ((next = br.readLine()) != null) {
                // readLine drops line terminators, so "\r\n" endings also come out as "\n".
                sb.append(next + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
