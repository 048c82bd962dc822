/*
 * Launch screen that hides the system bars, asks for privacy consent once, then opens MainActivity
 * after a short pause. Consent is remembered in SPUtils under SP_IS_PRIVACY, so later launches
 * skip the dialog; refusing finishes the splash without opening anything.
 */
package com.obdato.tape.ui.activity.splash;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.obdato.tape.MyApplication;
import com.obdato.tape.R;
import com.obdato.tape.ui.MainActivity;
import com.obdato.tape.utils.user.UserUtils;
import com.obdato.tape.view.dialog.DialogXUtils;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implements CancelAdapt, AndroidAutoSize's marker for leaving this screen out of its size
 * adaptation.
 */
public class SplashActivity extends AppCompatActivity implements CancelAdapt {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();

        boolean isPrivacy = SPUtils.getInstance().getBoolean(UserUtils.SpreContant.SP_IS_PRIVACY, false);
        if (!isPrivacy) {
            DialogXUtils.createPrivacyTipDialog(dialog_type -> {
                // 1 is the accepting choice: the flag is saved and the SDKs are started before
                // moving on, while any other value finishes.
                if (dialog_type == 1) {
                    SPUtils.getInstance().put(UserUtils.SpreContant.SP_IS_PRIVACY, true);
                    MyApplication.getInstance().initSDK();
                    gotoMainActivity();
                } else {
                    finish();
                }
            }).show(this);
        } else {
            gotoMainActivity();
        }
    }

    private void gotoMainActivity() {
        // The Handler is created on the main thread here, so after 800 ms the start and finish run
        // there.
        new Handler().postDelayed(() -> {
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        }, 800);
    }
}
