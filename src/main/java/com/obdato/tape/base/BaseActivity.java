/*
 * Base for screens bound with data binding: onCreate calls fixed hooks around setContentView, and
 * one loading dialog, made on first use, is shown and hidden on demand.
 */
package com.obdato.tape.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdato.tape.view.dialog.LoadingDialog;

/**
 * Screen base: initParam, then the bound layout, then initView, initData and initListener.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected B binding;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        // Runs after initParam, so values read there can choose the layout; binding is null until
        // this line, so initParam must not touch it.
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        initView(savedInstanceState);
        initData();
        initListener();
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public void initParam() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void loading() {
        // Makes one dialog per screen and shows that same instance on every later call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if loading was never called or the dialog is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
