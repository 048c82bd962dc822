package com.obdato.tape;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.kongzue.dialogx.DialogX;
import com.obdato.tape.utils.user.UserUtils;

public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // SplashActivity starts the SDKs only on the launch where consent is given.
        if (SPUtils.getInstance().getBoolean(UserUtils.SpreContant.SP_IS_PRIVACY, false)) {
            initSDK();
        }
    }

    /**
     * Sets up the libraries that wait for the user's consent.
     */
    public void initSDK() {
        DialogX.init(this);
    }
}
