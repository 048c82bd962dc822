/*
 * Settings screen that shows the saved recording format and quality and lets the user change them
 * through pop-up menus. Each choice is stored in SPUtils as an index into typeStr or qualityStr
 * under "tape_type" or "tape_quality", shown as the picked label, and signalled by setting
 * Constant.needChange; initListener reads the same keys back to fill the labels. Back closes the
 * screen and the about row opens AboutUsActivity.
 */
package com.obdato.tape.ui.activity.set;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.obdato.tape.R;
import com.obdato.tape.base.BaseActivity;
import com.obdato.tape.databinding.ActivitySetBinding;
import com.obdato.tape.ui.activity.web.AboutUsActivity;
import com.obdato.tape.utils.help.Constant;

/**
 * @desc 设置
 */
public class SetActivity extends BaseActivity<ActivitySetBinding> implements View.OnClickListener {

    /**
     * Format labels; a label's position is the index stored under "tape_type", so reordering them
     * changes what saved values mean.
     */
    private final String[] typeStr = {"mp3格式", "wav格式"};

    /**
     * Quality labels, indexed by the value stored under "tape_quality" in the same way.
     */
    private final String[] qualityStr = {"高清(采样率44.1KHz)", "标准(采样率24kHz)", "普通(采样率8KHz)"};


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_set;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ImmersionBar.with(this)
                .titleBar(binding.llBarLayout)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initListener() {
        super.initListener();

        binding.imgBack.setOnClickListener(this);

        binding.llSetAbout.setOnClickListener(this);

        binding.llSetType.setOnClickListener(this);

        binding.llSetQuality.setOnClickListener(this);

        // The saved index goes straight into the array and defaults to 0 when nothing is stored,
        // so it must stay within 0–1 here and 0–2 below.
        binding.tvTypeText.setText(typeStr[SPUtils.getInstance().getInt("tape_type", 0)]);

        binding.tvQualityTxt.setText(qualityStr[SPUtils.getInstance().getInt("tape_quality", 0)]);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.ll_set_about) {
            ActivityUtils.startActivity(AboutUsActivity.class);
        } else if (v.getId() == R.id.ll_set_type) {
            PopMenu.show(typeStr).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                @Override
                public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                    // Example: choosing the second entry stores 1, and the next initListener shows
                    // typeStr[1] again.
                    SPUtils.getInstance().put("tape_type", index);
                    binding.tvTypeText.setText(text);
                    // Set after a choice in either menu; this screen only sets it and never reads
                    // it.
                    Constant.needChange = true;
                    return false;
                }
            });
        } else if (v.getId() == R.id.ll_set_quality) {
            PopMenu.show(qualityStr).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                @Override
                public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                    SPUtils.getInstance().put("tape_quality", index);
                    binding.tvQualityTxt.setText(text);
                    Constant.needChange = true;
                    return false;
                }
            });
        }
    }
}
