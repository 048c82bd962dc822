/*
 * Feedback form that checks a phone number and a message before submitting. Both fields are
 * trimmed and must be non-empty, with the phone checked first, and each failure shows its own
 * centred toast and stops. A valid form goes to requestFeed, which shows a loading state and,
 * after 800 ms, hides it, confirms success and clears both fields.
 */
package com.obdato.tape.ui.activity.web;

import android.os.Bundle;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.obdato.tape.R;
import com.obdato.tape.base.BaseActivity;
import com.obdato.tape.databinding.ActivityFeedBackBinding;
import com.obdato.tape.utils.help.Toasty;

/**
 * @描述 意见反馈
 */
public class FeedBackActivity extends BaseActivity<ActivityFeedBackBinding> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ImmersionBar.with(this)
                .titleBar(binding.llBarLayout)
                .statusBarDarkFont(false)
                .init();

        binding.imgBack.setOnClickListener(v -> finish());
        binding.btnCommit.setOnClickListener(v -> {
            // Because of the trim, input made only of spaces counts as empty.
            String phone = binding.edtPhone.getText().toString().trim();
            if (ObjectUtils.isEmpty(phone)) {
                Toasty.showCenter("请输入手机号码");
                return;
            }

            String text = binding.ediText.getText().toString().trim();
            if (ObjectUtils.isEmpty(text)) {
                Toasty.showCenter("请输入反馈内容");
                return;
            }

            requestFeed(phone, text);

        });
    }

    // 模拟提交：延时后提示成功并清空输入
    private void requestFeed(String phone, String text) {

        loading();

        // The delayed block runs on the UI thread, so it can hide the loading state and touch the
        // views directly.
        ThreadUtils.runOnUiThreadDelayed(()->{
            hideLoading();

            Toasty.showCenter("提交成功");

            binding.edtPhone.setText(null);
            binding.ediText.setText(null);

        }, 800);
    }
}
