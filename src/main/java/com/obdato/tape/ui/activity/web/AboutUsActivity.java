/*
 * About screen showing the app version, with links to the feedback form and to the two agreement
 * texts shown by WebTextActivity.
 */
package com.obdato.tape.ui.activity.web;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.obdato.tape.R;
import com.obdato.tape.base.BaseActivity;
import com.obdato.tape.databinding.ActivityAboutUsBinding;
import com.obdato.tape.utils.help.ViewClickHelp;

/**
 * @desc 关于我们
 */
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ImmersionBar.with(this)
                .titleBar(binding.llBarLayout)
                .statusBarDarkFont(false)
                .init();

        binding.imgBack.setOnClickListener(v -> finish());

        // Example: version name 1.2.0 gives the label "V:1.2.0".
        String version = "V" + ":" + AppUtils.getAppVersionName();
        binding.tvCode.setText(version);
        // 意见反馈
        ViewClickHelp.setOnClickListener(binding.tvAboutFeed, v -> ActivityUtils.startActivity(FeedBackActivity.class));

        // Type 0 opens the user agreement and type 1 the privacy policy, matching the branches in
        // WebTextActivity.initData.
        ViewClickHelp.setOnClickListener(binding.tvAbout1, v -> WebTextActivity.show(0));

        ViewClickHelp.setOnClickListener(binding.tvAbout2, v -> WebTextActivity.show(1));
    }

}
